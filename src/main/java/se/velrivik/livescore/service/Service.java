package se.velrivik.livescore.service;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.sql.FollowTeamDao;

/**
 * Base for older services. It only hands out the application and its follow-team DAO.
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

    public ForzaApplication getApplication() {
        return application;
    }
}
