/*
 * Downloads the categories from the remote service and stores them all through CategoryDao inside
 * one transaction. The success mark is set only after every insert, endTransaction always runs,
 * and the remote collection itself is returned.
 */
package se.velrivik.livescore.service;

import java.io.IOException;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.sql.CategoryDao;

public class CategoryService extends Service {

	public CategoryService(ForzaApplication application) {
		super(application);
	}

	public Collection<Category> fetchAndStoreCategories() throws IOException {
		Collection<Category> remoteCategories = getRemoteService().getCategories();
		CategoryDao categoryDao = getCategoryDao();
		getEtagDao();
		categoryDao.beginTransaction();
		try {
			categoryDao.insertAll(remoteCategories);
			categoryDao.setTransactionSuccessful();
		}
		finally {
			categoryDao.endTransaction();
		}
		return remoteCategories;
	}

}
