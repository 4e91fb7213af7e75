package se.velrivik.livescore.application.task

import android.app.Application

import com.uber.rxdogtag.RxDogTag

import se.velrivik.livescore.core.application.ApplicationTask

class InitRxDogTagTask : ApplicationTask {
    override fun start(app: Application) {
        // Installs globally. rxdogtag 0.2.0 (the served version) has no option to leave
        // OnErrorNotImplementedException errors unrepackaged.
        RxDogTag.builder()
            .install()
    }
}
