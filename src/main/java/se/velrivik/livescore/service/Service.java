/*
 * Gives older services one place to reach the application's shared DAOs, remote services and
 * sibling services. Subclasses pass in the application once. Each protected getter then asks the
 * application again on every call and keeps nothing of its own, so it returns whatever instance
 * the application holds at that moment. filterIdObjects forwards to the Kotlin helper so
 * subclasses can call it as an ordinary inherited method.
 */
package se.velrivik.livescore.service;

import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.sql.AdzerkConfigDao;
import se.velrivik.livescore.sql.CategoryDao;
import se.velrivik.livescore.sql.CountryDao;
import se.velrivik.livescore.sql.EtagDao;
import se.velrivik.livescore.sql.FollowTeamDao;
import se.velrivik.livescore.sql.ManagerLiveFeedDao;
import se.velrivik.livescore.sql.MatchDao;
import se.velrivik.livescore.sql.SubscriptionDao;
import se.velrivik.livescore.sql.TeamDao;
import se.velrivik.livescore.sql.TeamNewsDao;
import se.velrivik.livescore.sql.TournamentDao;
import se.velrivik.livescore.sql.UniqueTournamentDao;

/**
 * Base for older services. It hands out the application and the container's DAOs and remote service.
 */
@Deprecated
public abstract class Service {

    /**
     * Set once in the constructor; every getter below reads through it.
     */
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

    protected TournamentDao getTournamentDao() {
        return application.getTournamentDao();
    }

    protected UniqueTournamentDao getUniqueTournamentDao() {
        return application.getUniqueTournamentDao();
    }

    protected CountryDao getCountryDao() {
        return application.getCountryDao();
    }

    protected TeamDao getTeamDao() {
        return application.getTeamDao();
    }

    protected MatchDao getMatchDao() {
        return application.getMatchDao();
    }

    protected se.velrivik.livescore.sql.ApprovalDao getApprovalDao() {
        return application.getApprovalDao();
    }

    protected SubscriptionDao getSubscriptionDao() {
        return application.getSubscriptionDao();
    }

    protected ManagerLiveFeedDao getManagerLiveFeedDao() {
        return application.getManagerLiveFeedDao();
    }

    /**
     * The name differs from what it returns: this hands out the application's team news DAO.
     */
    protected TeamNewsDao getNewsDao() {
        return application.getTeamNewsDao();
    }

    protected AdzerkConfigDao getAdzerkConfigDao() {
        return application.getAdzerkConfigDao();
    }

    protected se.velrivik.livescore.sql.PredictionsTableDao getPredictionsTableDao() {
        return application.getPredictionsTableDao();
    }

    protected se.velrivik.livescore.sql.PredictionsWinnerDao getPredictionsWinnerDao() {
        return application.getPredictionsWinnerDao();
    }

    /**
     * Delegates to getSeasonPredictionsDao, the plural-named accessor on the application.
     */
    protected se.velrivik.livescore.sql.SeasonPredictionsDao getSeasonPredictionDao() {
        return application.getSeasonPredictionsDao();
    }

    /**
     * Returns the application's SeasonPredictionService, not a season DAO.
     */
    protected SeasonPredictionService getSeasonService() {
        return application.getSeasonPredictionService();
    }

    protected PredictionsService getPredictionsService() {
        return application.getPredictionsService();
    }

    /**
     * A second remote service, separate from the one getRemoteService returns.
     */
    protected se.velrivik.livescore.remote.JsonRemoteService getJsonRemoteService() {
        return application.getJsonRemoteService();
    }

    protected se.velrivik.livescore.sql.TransferNewsDao getTransferNewsDao() {
        return application.getTransferNewsDao();
    }

    protected TeamService getTeamService() {
        return application.getTeamService();
    }

    /** The objects whose status is set, nulls dropped, in order (Service.kt's filterIdObjects, as the services call it). */
    protected <T extends IdObject> List<T> filterIdObjects(Collection<T> objects) {
        // ServiceKt holds Service.kt's top-level functions as static methods, which is how Java
        // code reaches them.
        return ServiceKt.filterIdObjects(objects);
    }

    /**
     * Public, unlike the other accessors, so code outside the subclasses can reach the application
     * through a service.
     */
    public ForzaApplication getApplication() {
        return application;
    }
}
