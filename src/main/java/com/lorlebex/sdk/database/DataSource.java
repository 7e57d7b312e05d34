/*
 * Caches one record per installed APK in a SQLite table keyed by MD5, and keeps a small key/value
 * stats table, with queries and updates over both. A DBHelper built in the constructor supplies
 * the writable database. Most methods open that database lazily into the shared database field
 * when it is null, so they work even before open() is called. Writes run inside a transaction with
 * a precompiled statement, and each one ends in endTransaction from a finally block, which commits
 * only if setTransactionSuccessful was reached. Rows are mapped to PkgInfo or AppInfo by two
 * private cursor converters, and query and update methods catch their own exceptions, returning
 * defaults such as -1, null, 0 or an empty list instead.
 */
package com.lorlebex.sdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import ralvorio.core.StringUtils;
import ralvorio.model.AppInfo;
import ralvorio.model.PkgInfo;
import ralvorio.model.StringPair;

import java.util.ArrayList;
import java.util.List;

public class DataSource {

	/**
	 * Only the helper is created here; no database is opened until open() or the first method that
	 * lazily calls getWritableDatabase.
	 */
	public DataSource(Context context) {
		if (this.dbHelper == null) {
			this.dbHelper = new DBHelper(context);
		} else {
			this.dbHelper.close();
			this.dbHelper = new DBHelper(context);
		}
	}

	/**
	 * Open database.
	 */
	public synchronized void open(Context context) {
		// A database is acquired only when none is held, so repeated open() calls reuse one
		// connection; being synchronized, two concurrent open() calls cannot both see null and
		// both open.
		if (this.database == null) {
			try {
				this.database = this.dbHelper.getWritableDatabase();
			} catch (SQLException e) {
				String errLog = "open SQLException: " + e.getMessage();
				if (this.database != null) {
					this.database.close();
					this.dbHelper.close();
					this.database = null;
				}
			}
		}
	}

	/**
	 * Close the database connection.
	 */
	public void close() {
		// Closing goes through the helper, which closes the database it opened; the field is
		// cleared so that the next open gets a fresh database.
		this.dbHelper.close();
		this.database = null;
	}

	/**
	 * Get the amount of cached appinfo rows.
	 * 
	 * @return cached appinfo amount.
	 */
	public long countAppInfo() {
		// -1 is returned when counting fails, which keeps a failure apart from an empty table,
		// whose count is 0.
		long count = -1;
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			// A transaction is begun here so that the endTransaction call in finally has one to
			// close, the same pattern the write methods follow.
			database.beginTransaction();

			String sqlQuery = "select count(*) from table_appinfo";
			SQLiteStatement statement = database.compileStatement(sqlQuery);
			// count(*) yields one row with one column, which simpleQueryForLong returns directly
			// as the result.
			count = statement.simpleQueryForLong();

			database.setTransactionSuccessful();
		} catch (Exception e) {
			String errLog = "countAppInfo Exception: " + e.getMessage();
		} finally {
			endTransaction(database);
		}
		return count;
	}

	/**
	 * Search a appinfo according to a MD5 hash value.
	 * 
	 * @param packageMD5
	 *            target appinfo MD5 hash value.
	 * @return if cache has the appinfo, return that appinfo, or else return
	 *         null.
	 */
	public PkgInfo getPkgInfoByMd5(String packageMD5) {
		// Unlike most methods here, this one does not open the database itself; it needs the field
		// already set by open() or an earlier call, and otherwise the exception is caught and null
		// is returned.
		PkgInfo pkgInfo = null;
		try {
			String[] whereArgs = { packageMD5 };
			Cursor cursor = database.query("table_appinfo", appInfoColumns, "md5 = ?", whereArgs,
					null, null, null);
			// Only the first matching row is read, so if several rows share the MD5 the others are
			// ignored; isAfterLast right after moveToFirst is true exactly when nothing matched.
			cursor.moveToFirst();
			if (cursor.isAfterLast()) {
				cursor.close();
				return null;
			}
			pkgInfo = cursorToPkgInfo(cursor);
			cursor.close();
		} catch (Exception e) {

		}
		return pkgInfo;
	}

	/**
	 * Search an appinfo according to a package name.
	 * 
	 * @param packageName
	 *            target appinfo package name.
	 * @return if cache has the appinfo, return that appinfo, or else return
	 *         null.
	 */
	public PkgInfo getPkgInfoByPackageName(String packageName) {
		// Same precondition as getPkgInfoByMd5: the database field must already be set, or null
		// comes back from the caught exception.
		PkgInfo pkgInfo = null;
		try {
			String[] whereArgs = { packageName };
			Cursor cursor = database.query("table_appinfo", appInfoColumns, "package_name = ?",
					whereArgs, null, null, null);
			cursor.moveToFirst();
			if (cursor.isAfterLast()) {
				cursor.close();
				return null;
			}
			pkgInfo = cursorToPkgInfo(cursor);
			cursor.close();
		} catch (Exception e) {

		}
		return pkgInfo;
	}

	/**
	 * Get all upload needed package appinfo.
	 * 
	 * @return upload needed appinfo.
	 */
	public List<AppInfo> getUploadAppInfos() {
		List<AppInfo> appInfoList = new ArrayList<AppInfo>();
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}

			// Selects rows whose upload flag is 1, a value written by batchUpdateRalvoRioResult
			// and updateUploadResults from AppInfo.getUpload().
			Cursor cursor = database.query("table_appinfo", appInfoColumns,
					"upload == 1 ", null, null, null, null);
			cursor.moveToFirst();

			// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
			// skipped and an empty list is returned.
			while (!cursor.isAfterLast()) {
				AppInfo appInfo = cursorToAppInfo(cursor);
				appInfoList.add(appInfo);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			String errLog = "getUploadAppInfos Exception: " + e.getMessage();
		}
		return appInfoList;
	}

	/**
	 * Get all appinfo that have not been deep scanned.
	 * 
	 * @return appinfo waiting for deep scan.
	 */
	public List<AppInfo> getDeepScanAppInfo() {
		List<AppInfo> appInfoList = new ArrayList<AppInfo>();
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}

			// Selects rows whose deep_scan flag is 0; that flag is set from AppInfo.getDeepScan()
			// in batchUpdateRalvoRioResult, so rows leave this list once that method writes a
			// non-zero value.
			Cursor cursor = database.query("table_appinfo", appInfoColumns,
					"deep_scan == 0 ", null, null, null, null);
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				AppInfo appInfo = cursorToAppInfo(cursor);
				appInfoList.add(appInfo);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			String errLog = "getDeepScanAppInfo Exception: " + e.getMessage();
		}
		return appInfoList;
	}

	/**
	 * Load all appinfo.
	 * 
	 * @return all appinfos.
	 */
	public List<AppInfo> loadAllAppInfos() {
		List<AppInfo> appInfoList = new ArrayList<AppInfo>();
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			// With no selection every row of table_appinfo is mapped through cursorToAppInfo; the
			// result is the same as getAllAppInfos.
			Cursor cursor = database.query("table_appinfo", appInfoColumns, null, null, null, null, null);
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				AppInfo appInfo = cursorToAppInfo(cursor);
				appInfoList.add(appInfo);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			String errLog = "loadAllAppInfos Exception: " + e.getMessage();
		}
		return appInfoList;
	}

	/**
	 * Load all stat info.
	 * 
	 * @return all stat infos.
	 */
	public List<StringPair> loadAllStatInfos() {
		List<StringPair> statInfoList = new ArrayList<StringPair>();
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			// Reads every stats row; values come back as stored, so a key or value saved as null
			// by batchInsertStatInfos appears here as an empty string.
			Cursor cursor = database.query("table_extra_info_stat", statInfoColumns, null, null, null, null, null);
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				// Columns are looked up by name, so the order of statInfoColumns does not matter
				// as long as stat_field and stat_value are in it.
				StringPair statInfo = new StringPair(cursor.getString(cursor.getColumnIndex("stat_field")), null);
				statInfo.setValue(cursor.getString(cursor.getColumnIndex("stat_value")));

				statInfoList.add(statInfo);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			String errLog = "loadAllStatInfos Exception: " + e.getMessage();
		}
		return statInfoList;
	}

	/**
	 * Search an appinfo according to a MD5 hash value.
	 * 
	 * @param packageMD5
	 *            target appinfo MD5 hash value.
	 * @return if cache has the appinfo, return that appinfo, or else return
	 *         null.
	 */
	public AppInfo getAppInfoByMd5(String packageMD5) {
		// Same lookup as getPkgInfoByMd5 but mapped through cursorToAppInfo, so the result carries
		// risk_score and virus_name instead of version and deep-scan fields; the database field
		// must already be set.
		AppInfo appInfo = null;
		try {
			String[] whereArgs = { packageMD5 };
			Cursor cursor = database.query("table_appinfo", appInfoColumns, "md5 = ?", whereArgs,
					null, null, null);
			cursor.moveToFirst();

			if (cursor.isAfterLast()) {
				cursor.close();
				return null;
			}

			appInfo = cursorToAppInfo(cursor);
			cursor.close();
		} catch (Exception e) {
		}
		return appInfo;
	}
	
	/**
	 * 
	 * This method returns the associated AppInfo by MD5.
	 * If no entry is found, an AppInfo built from the PkgInfo with risk score -1
	 * is returned.
	 */
	public AppInfo getAppInfoFromMd5(PkgInfo pkgInfo) {
		AppInfo appInfo = null;
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			// pkgInfo must be non-null; a null pkgInfo throws here, the exception is caught, and
			// the method returns null rather than the fallback object.
			String[] arguments = { pkgInfo.getMd5() };
			Cursor cursor = database.query("table_appinfo", appInfoColumns, "md5 = ?", arguments,
					null, null, null);
			// Each matching row builds a fresh AppInfo from pkgInfo's own name, size, path and
			// SHA-1 and then overwrites appInfo, so when several rows match, the last one read
			// wins.
			while (cursor.moveToNext()) {
				AppInfo rowInfo = new AppInfo(pkgInfo.getPackageName(), pkgInfo.getMd5());
				rowInfo.setFileSize(pkgInfo.getSize());
				rowInfo.setFilePath(pkgInfo.getFilePath());
				rowInfo.setSha1(pkgInfo.getSha1());
				
				String md5 = cursor.getString(cursor.getColumnIndex("md5"));
				
				// Scan results are copied only when the row's md5 equals pkgInfo's ignoring case;
				// a null on either side marks the row as unscored with -1 and an empty virus name.
				if (md5 != null && pkgInfo.getMd5() != null &&  md5.equalsIgnoreCase(pkgInfo.getMd5()) ) {
					rowInfo.setThreatLevel(cursor.getInt(cursor.getColumnIndex("risk_score")));
					rowInfo.setVirusName(cursor.getString(cursor.getColumnIndex("virus_name")));
				} else {
					rowInfo.setThreatLevel(-1);
					rowInfo.setVirusName("");
				}
				appInfo = rowInfo;
			}
			
			// Ensure an item is returned if the query found no row
			if (appInfo == null)  {
				// Builds the same unscored shape as the else branch above, so callers can treat a
				// threat level of -1 as meaning the cache held no result for this MD5.
				appInfo = new AppInfo(pkgInfo.getPackageName(), pkgInfo.getMd5());
				appInfo.setFileSize(pkgInfo.getSize());
				appInfo.setFilePath(pkgInfo.getFilePath());
				appInfo.setSha1(pkgInfo.getSha1());
				appInfo.setThreatLevel(-1);
				appInfo.setVirusName("");
			}
			
			cursor.close();

		} catch (Exception e) {
			String errLog = "getAppInfoFromMD5 Exception: " + e.getMessage();
		}
		return appInfo;
	}
	
	/**
	 * Insert a PkgInfo.
	 * 
	 * @param pkgInfo
	 *            target pkgInfo.
	 */
	public void replacePkgInfo(PkgInfo pkgInfo) {
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			database.beginTransaction();
			// If the new row conflicts with a unique key on the table, REPLACE deletes the old row
			// before inserting, so columns not listed here such as risk_score, virus_name, upload,
			// deep_scan and vect get their defaults instead of keeping old values.
			String sqlQuery = "REPLACE INTO table_appinfo (md5, package_name, apk_size, apk_path, cert_sha1, "
					+ "version_code, version_name, source)" + "VALUES (?, ?, ?, ?, ?, ?, ?, ?);";
			SQLiteStatement statement = database.compileStatement(sqlQuery);
			// Android's bindString rejects null, so each nullable string is bound as an empty
			// string; a PkgInfo with no MD5 is therefore stored under md5 "".
			statement.bindString(1, pkgInfo.getMd5() != null ? pkgInfo.getMd5() : "");
			statement.bindString(2, pkgInfo.getPackageName() != null ? pkgInfo.getPackageName() : "");
			statement.bindLong(3, pkgInfo.getSize());
			statement.bindString(4, pkgInfo.getFilePath() != null ? pkgInfo.getFilePath() : "");
			statement.bindString(5, pkgInfo.getSha1() != null ? pkgInfo.getSha1() : "");
			statement.bindLong(6, pkgInfo.getVersionCode() != 0 ? pkgInfo.getVersionCode() : 0);
			statement.bindString(7, pkgInfo.getVersionName() != null ? pkgInfo.getVersionName() : "");
			statement.bindString(8, pkgInfo.getSource() != null ? pkgInfo.getSource() : "");
			statement.execute();
			// Clearing the bindings leaves the compiled statement without old values after this
			// single execution.
			statement.clearBindings();

			database.setTransactionSuccessful();
			new StringBuilder("==========> DataSource.insertPkgInfo: ").append(pkgInfo.getMd5());
		} catch (Exception e) {
			String errLog = "replacePkgInfo Exception: " + e.getMessage();
		} finally {
			endTransaction(database);
		}
	}
	
	/**
	 * Update the vect value of a package in the cache.
	 * 
	 */
	public void updateDeepScanPkgInfo(PkgInfo pkgInfo) {
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			database.beginTransaction();
			// Only the vect column changes; the row is found by md5, so a package stored under a
			// different MD5 is left untouched.
			String sqlQuery = "UPDATE table_appinfo SET vect = ? WHERE md5 = ?;";
			SQLiteStatement statement = database.compileStatement(sqlQuery);

			// Values are bound only for a non-blank MD5; otherwise the statement runs with no
			// values bound, and SQLite treats unbound parameters as NULL, so md5 = NULL matches no
			// row and nothing changes.
			if (!StringUtils.isBlank(pkgInfo.getMd5())) {
				statement.bindString(1, pkgInfo.getVect() != null ? pkgInfo.getVect() : "");
				statement.bindString(2, pkgInfo.getMd5());
			}
			statement.execute();
			statement.clearBindings();

			database.setTransactionSuccessful();
			new StringBuilder("==========> DataSource.updateDeepScanPkgInfo: ").append(pkgInfo.getMd5()).append(", ")
					.append(pkgInfo.getPackageName());
		} catch (Exception e) {
			String errLog = "updateDeepScanPkgInfo Exception: " + e.getMessage();
		} finally {
			endTransaction(database);
		}
	}

	/**
	 * Get all appinfo.
	 * 
	 * @return all appinfo.
	 */
	public List<AppInfo> getAllAppInfos() {
		List<AppInfo> appInfoList = new ArrayList<AppInfo>();
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			Cursor cursor = database.query("table_appinfo", appInfoColumns, null, null, null, null, null);
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				AppInfo appInfo = cursorToAppInfo(cursor);
				appInfoList.add(appInfo);
				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			String errLog = "getAllAppInfos Exception: " + e.getMessage();
		}
		return appInfoList;
	}
	
	/**
	 * Batch update appinfo list deep scan results in the cache.
	 * 
	 */
	public void batchUpdateDeepScanResult(List<AppInfo> appInfoList) {
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			database.beginTransaction();
			// deep_scan_finished is written as 1 for every item, which cursorToPkgInfo later reads
			// back through setDeepScanFinished.
			String sqlQuery = "UPDATE table_appinfo SET risk_score = ?, virus_name = ?, deep_scan_finished = ? "
					+ "WHERE md5 = ?;";
			SQLiteStatement statement = database.compileStatement(sqlQuery);

			// The whole list is written in one transaction, so an exception on any item leaves the
			// loop before setTransactionSuccessful, and endTransaction rolls back every update
			// already made for earlier items.
			for (AppInfo appInfo : appInfoList) {
				if (!StringUtils.isBlank(appInfo.getMd5())) {
					statement.bindLong(1, appInfo.getThreatLevel());
					statement.bindString(2, appInfo.getVirusName() != null ? appInfo.getVirusName() : "");
					statement.bindLong(3, 1);
					statement.bindString(4, appInfo.getMd5());
				}
				statement.execute();
				statement.clearBindings();

				new StringBuilder("==========> DataSource.updateDeepScanResult: ").append(appInfo.getMd5());
			}

			database.setTransactionSuccessful();
		} catch (Exception e) {
			String errLog = "batchUpdateDeepScanResult Exception: " + e.getMessage();
		} finally {
			endTransaction(database);
		}
	}
	
	/**
	 * Update appinfo deep scan results in the cache.
	 * 
	 * @param appInfo
	 *            AppInfo equivalent.
	 */
	public void updateDeepScanResult(AppInfo appInfo) {
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			database.beginTransaction();
			// Single-item form of batchUpdateDeepScanResult, with the same columns and the same
			// rule that a blank MD5 binds nothing and so updates no row.
			String sqlQuery = "UPDATE table_appinfo SET risk_score = ?, virus_name = ?, deep_scan_finished = ? "
					+ "WHERE md5 = ?;";
			SQLiteStatement statement = database.compileStatement(sqlQuery);

			if (!StringUtils.isBlank(appInfo.getMd5())) {
				statement.bindLong(1, appInfo.getThreatLevel());
				statement.bindString(2, appInfo.getVirusName() != null ? appInfo.getVirusName() : "");
				statement.bindLong(3, 1);
				statement.bindString(4, appInfo.getMd5());
			}
			statement.execute();
			statement.clearBindings();
			new StringBuilder("==========> DataSource.updateDeepScanResult:").append(appInfo.getMd5());

			database.setTransactionSuccessful();
		} catch (Exception e) {
			String errLog = "updateDeepScanResult Exception: " + e.getMessage();
		} finally {
			endTransaction(database);
		}
	}
	
	/**
	 * Update appinfo cloud scan results in the cache.
	 * 
	 */
	public void batchUpdateRalvoRioResult(List<AppInfo> appInfoList) {
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			database.beginTransaction();
			// Writes the cloud result and both workflow flags at once; the upload and deep_scan
			// values written here decide whether a row is later returned by getUploadAppInfos or
			// getDeepScanAppInfo.
			String sqlQuery = "UPDATE table_appinfo SET risk_score = ?, virus_name = ?, upload = ?, "
					+ "deep_scan = ? WHERE md5 = ?;";
			SQLiteStatement statement = database.compileStatement(sqlQuery);

			// An empty list runs no statements and commits an empty transaction; a blank MD5
			// leaves the parameters unbound as NULL, so that item matches no row.
			for (AppInfo appInfo : appInfoList) {
				if (!StringUtils.isBlank(appInfo.getMd5())) {
					statement.bindLong(1, appInfo.getThreatLevel());
					statement.bindString(2, appInfo.getVirusName() != null ? appInfo.getVirusName() : "");
					statement.bindLong(3, appInfo.getUpload());
					statement.bindLong(4, appInfo.getDeepScan());
					statement.bindString(5, appInfo.getMd5());
				}
				statement.execute();
				statement.clearBindings();
			}

			database.setTransactionSuccessful();
		} catch (Exception e) {
			String errLog = "batchUpdateRalvoRioResult Exception: " + e.getMessage();
		} finally {
			endTransaction(database);
		}
	}

	/**
	 * Update appinfo upload result in the cache.
	 * 
	 * @param appInfoList
	 *            AppInfo equivalent list needed Upload.
	 */
	public void updateUploadResults(List<AppInfo> appInfoList) {
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			database.beginTransaction();
			// Only the upload flag changes, so risk_score and virus_name from an earlier cloud or
			// deep-scan update are kept.
			String sqlQuery = "UPDATE table_appinfo SET upload = ? WHERE md5 = ?;";
			SQLiteStatement statement = database.compileStatement(sqlQuery);

			for (AppInfo appInfo : appInfoList) {
				if (!StringUtils.isBlank(appInfo.getMd5())) {
					statement.bindLong(1, appInfo.getUpload());
					statement.bindString(2, appInfo.getMd5());
				}
				statement.execute();
				statement.clearBindings();
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			String errLog = "updateUploadResult Exception: " + e.getMessage();
		} finally {
			endTransaction(database);
		}
	}

	/**
	 * Delete a appinfo according to a package name.
	 * 
	 * @param packageName
	 *            target appinfo packageName.
	 */
	public void deleteAppInfoByPackageName(String packageName) {
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			database.beginTransaction();

			String table = "table_appinfo";
			String whereClause = "package_name = ?";
			String[] whereArgs = { packageName };
			// Every row with this package name is removed, whether there are none, one or several;
			// other rows keep their MD5 keys.
			database.delete(table, whereClause, whereArgs);

			database.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			endTransaction(database);
		}
	}

	/**
	 * Clear all cached appinfo.
	 */
	public void clearAppInfoCache() {
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			database.beginTransaction();

			// Empties table_appinfo only; rows in table_extra_info_stat are left as they are.
			String sqlQuery = "DELETE FROM table_appinfo";
			SQLiteStatement statement = database.compileStatement(sqlQuery);
			statement.execute();

			database.setTransactionSuccessful();
		} catch (Exception e) {
			String errLog = "clearAppInfoCache Exception: " + e.getMessage();
		} finally {
			endTransaction(database);
		}
	}

	/**
	 * Insert stat info list into the cache.
	 * 
	 * @param statInfoList
	 *            StatInfo equivalent list.
	 */
	public void batchInsertStatInfos(List<StringPair> statInfoList) {
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			database.beginTransaction();

			// Whether a repeated stat_field overwrites the older row or adds a new one depends on
			// a unique key on the stats table; REPLACE overwrites only when such a key conflicts.
			String sqlQuery = "REPLACE INTO table_extra_info_stat (stat_field, stat_value)" + "VALUES (?, ?);";
			SQLiteStatement statement = database.compileStatement(sqlQuery);

			// All pairs go in one transaction, so a failure on any pair rolls back the pairs
			// already written from this list.
			for (StringPair statInfo : statInfoList) {
				// Null keys and values are stored as empty strings, because bindString does not
				// accept null.
				statement.bindString(1, statInfo.getKey() != null ? statInfo.getKey() : "");
				statement.bindString(2, statInfo.getValue() != null ? statInfo.getValue() : "");
				statement.execute();
				statement.clearBindings();
				new StringBuilder("stat_field: ").append(statInfo.getKey()).append(", stat_value: ")
						.append(statInfo.getValue());
			}

			database.setTransactionSuccessful();
		} catch (Exception e) {
			String errLog = "batchInsertStatInfoList Exception: " + e.getMessage();
		} finally {
			endTransaction(database);
		}
	}

	/**
	 * convert cursor to PkgInfo
	 */
	private static PkgInfo cursorToPkgInfo(Cursor cursor) {
		// Columns are looked up by name, so the cursor must come from a query that selects
		// appInfoColumns; a missing column gives index -1, and the resulting exception is caught
		// by the calling method.
		PkgInfo pkgInfo = new PkgInfo(cursor.getString(cursor.getColumnIndex("package_name")));
		// Integer flags and version_code are read as long and narrowed to int to fit PkgInfo's
		// setters.
		pkgInfo.setDeepScanFinished((int) cursor.getLong(cursor.getColumnIndex("deep_scan_finished")));
		pkgInfo.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
		pkgInfo.setFilePath(cursor.getString(cursor.getColumnIndex("apk_path")));
		pkgInfo.setSha1(cursor.getString(cursor.getColumnIndex("cert_sha1")));
		pkgInfo.setSize(cursor.getLong(cursor.getColumnIndex("apk_size")));
		pkgInfo.setDeepScan((int) cursor.getLong(cursor.getColumnIndex("deep_scan")));
		pkgInfo.setVersionCode((int) cursor.getLong(cursor.getColumnIndex("version_code")));
		pkgInfo.setVersionName(cursor.getString(cursor.getColumnIndex("version_name")));
		pkgInfo.setSource(cursor.getString(cursor.getColumnIndex("source")));
		pkgInfo.setVect(cursor.getString(cursor.getColumnIndex("vect")));

		return pkgInfo;
	}

	/**
	 * Turn the cursor into AppInfo object
	 */
	private static AppInfo cursorToAppInfo(Cursor cursor) {
		// Maps only identity and scan-result columns; upload, deep_scan, version fields and vect
		// are not copied into the AppInfo.
		AppInfo appInfo = new AppInfo(cursor.getString(cursor.getColumnIndex("package_name")));
		appInfo.setFilePath(cursor.getString(cursor.getColumnIndex("apk_path")));
		appInfo.setFileSize((long) cursor.getInt(cursor.getColumnIndex("apk_size")));
		appInfo.setSha1(cursor.getString(cursor.getColumnIndex("cert_sha1")));
		appInfo.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
		appInfo.setThreatLevel(cursor.getInt(cursor.getColumnIndex("risk_score")));
		appInfo.setVirusName(cursor.getString(cursor.getColumnIndex("virus_name")));
		appInfo.setSource(cursor.getString(cursor.getColumnIndex("source")));
		
		return appInfo;
	}

	/**
	 * Completes a transaction.
	 */
	private synchronized void endTransaction(SQLiteDatabase database) {
		// The null check covers a database that never opened; SQLiteDatabase.endTransaction
		// commits when setTransactionSuccessful ran after beginTransaction and otherwise rolls
		// back, and calling it with no open transaction throws IllegalStateException, which is
		// caught here.
		if (database != null) {
			try {
				database.endTransaction();
			} catch (Exception e) {
				e.getLocalizedMessage();
			}
		}
	}

	/**
	 * Get MD5 string through an APK file path.
	 */
	public String getMd5FromApkPath(String apkPath) {
		String md5 = null;
		try {
			// The path must match apk_path exactly as stored by replacePkgInfo, where a null path
			// was saved as an empty string.
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			String[] arguments = { apkPath };
			Cursor cursor = database.query("table_appinfo", appInfoColumns,
					"apk_path == ?", arguments, null, null, null);
			// Every matching row is visited and md5 is overwritten each time, so with several rows
			// the last one read wins; with none, null is returned.
			while (cursor.moveToNext()) {
				md5 = cursor.getString(cursor.getColumnIndex("md5"));
			}
			cursor.close();
		} catch (Exception e) {
			String errLog = "getMD5FromPkgInfo Exception: " + e.getMessage();
		}
		return md5;
	}

	/**
	 * Get the size of the given APK.
	 * @param md5 MD5 of the APK.
	 */
	public long getApkSize(String md5) {
		try {
			if (database == null) {
				database = dbHelper.getWritableDatabase();
			}
			String selection = "md5 = ?";
			// Only apk_size is selected, so cursor.getLong(0) reads that column directly, without
			// looking it up by name.
			Cursor cursor = database.query("table_appinfo", new String[] {"apk_size"},
					selection, new String[] { md5 }, null, null, null);
			// When rows match, the first one's size is returned; if no row matches or the query
			// throws, the result is 0, the same as for a zero-byte entry.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				long size = cursor.getLong(0);
				cursor.close();
				return size;
			}
		} catch (Exception e) {

		}
		return 0;
	}

	/**
	 * The database.
	 */
	private SQLiteDatabase database = null;

	/**
	 * Database helper.
	 */
	private DBHelper dbHelper;

	/**
	 * The columns of the app info table.
	 */
	private String[] appInfoColumns = { "_id", "md5", "package_name", "apk_path",
			"cert_sha1", "apk_size", "risk_score", "risk_category",
			"virus_name", "upload", "deep_scan", "version_code",
			"version_name", "deep_scan_finished", "source", "vect" };

	/**
	 * The columns of the extra stat info table.
	 */
	private String[] statInfoColumns = { "_id", "stat_field", "stat_value" };
}
