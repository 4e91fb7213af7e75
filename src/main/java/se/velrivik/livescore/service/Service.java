package se.velrivik.livescore.service;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.sql.CategoryDao;
import se.velrivik.livescore.sql.EtagDao;
import se.velrivik.livescore.sql.FollowTeamDao;

/**
 * Base for older services. It hands out the application and the container's DAOs and remote service.
 */
@Deprecated
public abstract class Service {

    private final ForzaApplication application;

    public Service(ForzaApplication application) {
        this.application = application;
    }

    protected FollowTeamDao getFollowTeamDao() {
        return application.getFollowTeamDao();
    }

    protected RemoteService getRemoteService() {
        return application.getRemoteService();
    }

    protected CategoryDao getCategoryDao() {
        return application.getCategoryDao();
    }

    protected EtagDao getEtagDao() {
        return application.getEtagDao();
    }

    public ForzaApplication getApplication() {
        return application;
    }
}
