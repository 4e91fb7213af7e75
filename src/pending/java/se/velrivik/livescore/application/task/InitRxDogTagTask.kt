package se.velrivik.livescore.application.task

import android.app.Application

import com.uber.rxdogtag.RxDogTag

import se.velrivik.livescore.core.application.ApplicationTask

class InitRxDogTagTask : ApplicationTask {
    override fun start(app: Application) {
        // Installs globally. OnErrorNotImplementedException errors are not repackaged.
        RxDogTag.builder()
            .disableRepackagingOnErrorNotImplementedExceptions()
            .install()
    }
}
