/*
 * Syncs app news from the remote service into AppNewsDao and serves the stored items, single
 * lookups and the read mark. Each DAO call sits in its own transaction, marked successful only
 * after the call returns.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.AppNews;
import se.velrivik.livescore.sql.AppNewsDao;

public class AppNewsService extends Service {

	public AppNewsService(ForzaApplication application) {
		super(application);
	}

	public Collection<AppNews> fetchAndStoreAppNews() throws IOException {
		List<AppNews> remoteNews = getRemoteService().getAppNewsList();
		// An empty remote list is returned at once and leaves the stored news untouched.
		if (remoteNews.isEmpty())
			return remoteNews;
		Long updatedAt = null;
		for (AppNews appNews : remoteNews) {
			if (updatedAt != null && appNews.getUpdatedAt() <= updatedAt)
				continue;
			updatedAt = appNews.getUpdatedAt();
		}
		AppNewsDao dao = getAppNewsDao();
		dao.beginTransaction();
		try {
			dao.insertAll(remoteNews);
			dao.setTransactionSuccessful();
		}
		finally {
			dao.endTransaction();
		}
		return remoteNews;
	}

	public Collection<AppNews> getStoredAppNews() {
		AppNewsDao dao = getAppNewsDao();
		Collection<AppNews> news;
		dao.beginTransaction();
		try {
			news = dao.getAll();
			dao.setTransactionSuccessful();
		}
		finally {
			dao.endTransaction();
		}
		// The stored items pass through filterIdObjects from the base Service before they are
		// returned.
		return filterIdObjects(news);
	}

	public void setAppNewsRead(final AppNews appNews) {
		AppNewsDao dao = getAppNewsDao();
		dao.beginTransaction();
		try {
			dao.setAppNewsRead(appNews);
			dao.setTransactionSuccessful();
		}
		finally {
			dao.endTransaction();
		}
	}

	public AppNews getAppNewsById(long id) {
		AppNewsDao appNewsDao = getAppNewsDao();
		AppNews news;
		appNewsDao.beginTransaction();
		try {
			news = appNewsDao.getById(id);
			appNewsDao.setTransactionSuccessful();
		}
		finally {
			appNewsDao.endTransaction();
		}
		return news;
	}

}
