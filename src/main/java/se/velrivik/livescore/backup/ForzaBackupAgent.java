/*
 * Registers a backup agent that backs up three files from the app's files directory, named teams,
 * competitions and matches, under the helper key "follow_data". Full backups use the default
 * implementation. The key/value onBackup and onRestore methods have empty bodies and do not call
 * the superclass.
 */
package se.velrivik.livescore.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.BackupHelper;
import android.app.backup.FileBackupHelper;
import android.app.backup.FullBackupDataOutput;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class ForzaBackupAgent extends BackupAgentHelper {

    @Override
    public void onCreate() {
        BackupHelper helper = new FileBackupHelper(this,
                "teams",
                "competitions",
                "matches");
        // The key groups the three files' entries in the backup data set.
        addHelper("follow_data", helper);
    }

    @Override
    public void onFullBackup(FullBackupDataOutput data) throws IOException {
        super.onFullBackup(data);
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState) throws IOException {
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState) throws IOException {
    }

}
