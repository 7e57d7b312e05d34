/*
 * Persists the app's flags, timestamps and small lists through static getters and setters, mostly
 * in the shared preferences from App.getPreferences() and, for one list, in a file under the app's
 * private files directory. Most "recent" and "due" checks pair a save method that stamps
 * System.currentTimeMillis() under a key with a reader that compares the elapsed time against a
 * fixed window. The app-lock part keeps two delimited strings. One is a "|"-terminated list of
 * selected packages. The other is a ","-separated list of "package|millis" entries recording when
 * each package was last unlocked. Gson turns the virus-related lists and the optimized-item
 * selection map into JSON strings.
 */
package com.vellaria.speed.booster;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.format.DateUtils;

import androidx.annotation.IntRange;
import androidx.core.util.ObjectsCompat;

import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellaria.speed.booster.model.PackageItem;
import com.vellaria.speed.booster.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppPrefs {

	/**
	 * Keys shared by the paired save and read methods; renaming one leaves values already stored
	 * on a device unreachable.
	 */
	private static final String KEY_RECORD_GUIDE_NOTIFICATION_CLEAN = "KEY_RECORD_GUIDE_NOTIFICATION_CLEAN";
	private static final String KEY_RECORD_VIRUS_APPS = "KEY_RECORD_VIRUS_APPS";
	private static final String KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED = "KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED";
	private static final String KEY_ASK_INSTALL_CLEAN_TIME = "KEY_ASK_INSTALL_CLEAN_TIME";

	public static void saveGuideNotificationClean(boolean shown) {
		App.getPreferences().edit().putBoolean(KEY_RECORD_GUIDE_NOTIFICATION_CLEAN, shown).apply();
	}

	public static boolean isGuideNotificationCleanShown() {
		return App.getPreferences().getBoolean(KEY_RECORD_GUIDE_NOTIFICATION_CLEAN, false);
	}

	/**
	 * Only the map's values are kept, as a JSON array, so the keys are lost and getVirusApps
	 * returns a list rather than a map.
	 */
	public static void saveVirusApps(HashMap<String, PackageItem> pkgs) {
		List<PackageItem> aa = new ArrayList<>(pkgs.values());
		Gson gson = new Gson();
		String jsValue = gson.toJson(aa);
		App.getPreferences().edit().putString(KEY_RECORD_VIRUS_APPS, jsValue).apply();
	}

	public static ArrayList<PackageItem> getVirusApps() {
		// With nothing saved, json is null and Gson's fromJson returns null for a null string, so
		// callers can get null both here and after a parse failure.
		String json = App.getPreferences().getString(KEY_RECORD_VIRUS_APPS, null);
		try {
			Gson gson = new Gson();
			// The TypeToken names List while the result is assigned to ArrayList; this works
			// because Gson builds an ArrayList for a List type.
			ArrayList<PackageItem> pkgs = gson.fromJson(json, new TypeToken<List<PackageItem>>() {
			}.getType());
			return pkgs;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Stored as JSON in a plain file named VirusScannedApps rather than in preferences; the list
	 * is copied into an ArrayList before serialising, and any write failure is printed and
	 * swallowed.
	 */
	public static void saveVirusScannedApps(List<String> pkgs) {
		try {
			FileIOUtils.writeFileFromString(App.getInstance().getApplicationContext().getFilesDir().getAbsolutePath()
					+ "/VirusScannedApps", new Gson().toJson(new ArrayList<>(pkgs)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only an exception during the read or parse yields the empty list; otherwise Gson's result is
	 * returned as is, so callers should not assume a non-null value.
	 */
	public static ArrayList<String> getVirusScannedApps() {
		try {
			String json = FileIOUtils.readFile2String(App.getInstance().getApplicationContext().getFilesDir().getAbsolutePath()
					+ "/VirusScannedApps");
			ArrayList<String> pkgs = new Gson().fromJson(json, new TypeToken<List<String>>() {
			}.getType());
			return pkgs;
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	public static void setOneTapGameDialogShown(boolean showed) {
		App.getPreferences().edit().putBoolean(KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED, showed).apply();
	}

	public static boolean isOneTapGameDialogShown() {
		return App.getPreferences().getBoolean(KEY_RECORD_ONETAP_GAME_DIALOG_SHOWNED, false);
	}

	public static void saveTheme(int theme) {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putInt("key_setting_theme", theme);
		editor.apply();
	}

	public static int getTheme() {
		return 0;
	}

	/**
	 * True when saveLastActiveTime ran less than six hours ago. Example: stamped at 10:00 and
	 * checked at 15:59 gives 5h59m, so true. With no stamp the value is 0, the elapsed time spans
	 * the whole epoch, and the result is false.
	 */
	public static boolean isActiveRecently() {
		long lastActiveTime = App.getPreferences().getLong("last_active_time", 0);
		long currentTime = System.currentTimeMillis();
		String logStr = ":"+lastActiveTime;
		long ACTIVE_PERIOD = 6 * DateUtils.HOUR_IN_MILLIS;
		if (currentTime - lastActiveTime < ACTIVE_PERIOD) {
			return true;
		}
		return false;
	}

	public static void saveBoostShortcutAdded() {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putBoolean("has_add_boost_shortcut", true);
		editor.apply();
	}

	public static boolean hasAddedBoostShortcut() {
		return App.getPreferences().getBoolean("has_add_boost_shortcut", false);
	}

	/**
	 * The 0 to 2 range is only an annotation hint for lint; the value is written unchecked, and an
	 * editing failure is printed and ignored.
	 */
	public static void saveAppSortType(@IntRange(from = 0, to = 2) int sortType) {
		try {
			SharedPreferences.Editor editor = App.getPreferences().edit();
			editor.putInt(KEY_APP_SORT_TYPE, sortType);
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passing true stamps the current time; false writes 0, which isAskInstallCleanActive treats
	 * as never asked.
	 */
	public static void saveAskInstallCleanTime(boolean right) {
		try {
			SharedPreferences.Editor editor = App.getPreferences().edit();
			editor.putLong(KEY_ASK_INSTALL_CLEAN_TIME, right ? System.currentTimeMillis() : 0);
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Active for three days after the stamp, including the exact boundary because of <=. Example:
	 * stamped at noon on day 0 and checked at noon on day 3 gives true; one millisecond later
	 * gives false.
	 */
	public static boolean isAskInstallCleanActive() {
		long askTime = App.getPreferences().getLong(KEY_ASK_INSTALL_CLEAN_TIME, 0);
		if (askTime == 0) {
			return false;
		}
		return System.currentTimeMillis() - askTime <= TimeUnit.DAYS.toMillis(3);
	}

	/**
	 * Defaults to enabled when never set. The catch also returns true, for example when a
	 * non-boolean value under this key makes getBoolean throw ClassCastException.
	 */
	public static boolean isAppLockEnabled() {
		try {
			return App.getPreferences().getBoolean("key_setting_applock", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public static void setAppLockEnabled(boolean isEnabled) {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putBoolean("key_setting_applock", isEnabled);
		editor.apply();
	}

	/**
	 * Defaults to off when never set.
	 */
	public static boolean isHidePathEnabled() {
		return App.getPreferences().getBoolean("key_setting_hidepath", false);
	}

	public static void setHidePathEnabled(boolean isEnabled) {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putBoolean("key_setting_hidepath", isEnabled);
		editor.apply();
	}

	/**
	 * Gates the three-minute unlock window: isRecentlyUnlockedPackage and recordPackageDetail both
	 * return early while this is off.
	 */
	public static boolean is3MinutesEnabled() {
		return App.getPreferences().getBoolean("key_setting_3minutes", false);
	}

	public static void set3MinutesEnabled(boolean isEnabled) {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putBoolean("key_setting_3minutes", isEnabled);
		editor.apply();
	}

	private static final String KEY_PSWD = "key_pswd";
	private static final String KEY_PSWD_TYPE = "key_pswd_type";

	/**
	 * An empty string means no password is set; hasPassword depends on this default.
	 */
	public static String getPassword() {
		return App.getPreferences().getString(KEY_PSWD, "");
	}

	/**
	 * Empty input is ignored, so this method can never clear an existing password.
	 */
	public static void savePassword(String pswd) {
		if (DeviceUtils.isEmpty(pswd)) {
			return;
		}
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putString(KEY_PSWD, pswd);
		editor.apply();
	}

	/**
	 * Defaults to 1 when unset; savePasswordType accepts only 1 or 2 and silently drops any other
	 * value.
	 */
	public static int getPasswordType() {
		return App.getPreferences().getInt(KEY_PSWD_TYPE, 1);
	}

	public static void savePasswordType(int type) {
		if (type == 1 || type == 2) {
			SharedPreferences.Editor editor = App.getPreferences().edit();
			editor.putInt(KEY_PSWD_TYPE, type);
			editor.apply();
		}
	}

	public static boolean hasPassword() {
		return DeviceUtils.isEmpty(getPassword()) ? false : true;
	}
	private static final String KEY_SECURITY_QUESTION = "key_security_question";
	private static final String KEY_SECURITY_ANSWER = "key_security_answer";

	public static int getSecurityQuestion() {
		return App.getPreferences().getInt(KEY_SECURITY_QUESTION, 0);
	}

	/**
	 * The index is stored unchecked; getSecurityQuestion returns 0 when nothing was saved.
	 */
	public static void saveSecurityQuestion(int index) {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putInt(KEY_SECURITY_QUESTION, index);
		editor.apply();
	}

	public static String getSecurityAnswer() {
		return App.getPreferences().getString(KEY_SECURITY_ANSWER, "");
	}

	/**
	 * Unlike savePassword, there is no emptiness check. A null answer acts as a removal through
	 * putString, and getSecurityAnswer then reads back "".
	 */
	public static void saveSecurityAnswer(String answer) {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putString(KEY_SECURITY_ANSWER, answer);
		editor.apply();
	}
	/**
	 * The selected-packages value holds names each followed by "|", e.g. "a.b|c.d|". The detail
	 * value holds "pkg|millis," entries written by recordPackageDetail.
	 */
	private static final String KEY_SELECTED_PACKAGES = "key_selected_packages";
	private static final String KEY_PACKAGES_DETAIL = "key_packages_detail";

	public static String getSelectedPackages() {
		return App.getPreferences().getString(KEY_SELECTED_PACKAGES, "");
	}

	public static void saveSelectedPackages(String pkgs) {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putString(KEY_SELECTED_PACKAGES, pkgs);
		editor.apply();
	}

	public static String getPackagesDetail() {
		return App.getPreferences().getString(KEY_PACKAGES_DETAIL, "");
	}

	public static void savePackagesDetail(String detail) {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putString(KEY_PACKAGES_DETAIL, detail);
		editor.apply();
	}

	public static String[] getSelectedPackageList() {
		String pkgs = getSelectedPackages();
		if (DeviceUtils.isEmpty(pkgs)) {
			return new String[0];
		}
		// Splitting "a.b|c.d|" gives ["a.b","c.d"] because String.split drops trailing empty
		// strings. The pipe must be escaped; a bare "|" regex matches the empty string and would
		// split between every character.
		String[] pkgsList = getSelectedPackages().split("\\|");
		return pkgsList;
	}

	/**
	 * The app's own package, compared case-insensitively, is never reported as selected, so it
	 * cannot be added to the locked list.
	 */
	public static boolean isPackageSelected(String pkg) {
		if (DeviceUtils.isEmpty(pkg)) {
			return false;
		}
		String currentPkg = App.getInstance().getPackageName();
		if (currentPkg.equalsIgnoreCase(pkg)) {
			return false;
		}
		return DeviceUtils.arrayContains(getSelectedPackageList(), pkg);
	}

	/**
	 * Looks for an entry starting with pkg plus "|" and parses the millis after the pipe. Example:
	 * entry "x.y|1000000" checked at 1150000 gives 150000 ms, under 180000, so true; checked at
	 * 1200000 gives false. Including the "|" in the prefix keeps "x.y" from matching "x.yz|...". A
	 * malformed time ends the scan with false.
	 */
	public static boolean isRecentlyUnlockedPackage(String pkg) {
		if (!AppPrefs.is3MinutesEnabled()) {
			return false;
		}

		String packDetail = getPackagesDetail();
		if (!DeviceUtils.isEmpty(packDetail)) {
			String[] packagesList = packDetail.split(",");
			for (int i = 0; i < packagesList.length; i++) {
				String packgeDetail = packagesList[i];
				if (packgeDetail.startsWith(pkg + "|")) {
					try {
						String time = packagesList[i].split("\\|")[1];
						if (time != null) {
							long intTime = Long.parseLong(time);
							long currentTime = System.currentTimeMillis();
							long durTime = currentTime - intTime;
							if (durTime < 180000L) {
								return true;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						return false;
					}
				}
			}
		}
		return false;
	}

	/**
	 * True within three minutes of saveItemOptimizedTime for the same itemName; an item never
	 * saved reads 0 and so gives false.
	 */
	public static boolean isItemOptimizedRecently(String itemName) {
		long optimizeTime = App.getPreferences().getLong("optimized_item_" + itemName, 0);
		long currentTime = System.currentTimeMillis();
		long activeTime = 3 * 60 * 1000;
		if (currentTime - optimizeTime < activeTime) {
			return true;
		}

		return false;
	}


	/**
	 * Rebuilds the list without pkg, keeping the trailing-"|" format. The isPackageSelected check
	 * means absent names and the app's own package cause no write. The comparison ignores case, so
	 * every case variant is removed.
	 */
	public static void removeSelectedPackage(String pkg) {
		if (DeviceUtils.isEmpty(pkg)) {
			return;
		}
		boolean selected = isPackageSelected(pkg);
		if (!selected) {
			return;
		}
		StringBuilder sf = new StringBuilder();
		String[] packagesList = getSelectedPackageList();
		for (int i = 0; i < packagesList.length; i++) {
			if (!packagesList[i].equalsIgnoreCase(pkg)) {
				sf.append(packagesList[i]);
				sf.append("|");
			}
		}
		saveSelectedPackages(sf.toString());
	}

	/**
	 * Appends after the existing string, so "a|" becomes "a|b|". The isPackageSelected check
	 * prevents duplicates and also refuses the app's own package.
	 */
	public static void addSelectedPackage(String pkg) {
		if (DeviceUtils.isEmpty(pkg)) {
			return;
		}
		if (isPackageSelected(pkg)) {
			return;
		}
		saveSelectedPackages(getSelectedPackages() + pkg + "|");
	}

	/**
	 * Moves pkg's entry to the end with a fresh stamp. Example: "a|5,b|7," with a recorded at time
	 * 9 becomes "b|7,a|9,". Does nothing while the three-minute option is off, and always skips
	 * one fixed package name.
	 */
	public static void recordPackageDetail(String pkg) {
		if (DeviceUtils.isEmpty(pkg)) {
			return;
		}
		if (!AppPrefs.is3MinutesEnabled()) {
			return;
		}
		if ("com.phone.fast.boost.zclean".equalsIgnoreCase(pkg)) {
			return;
		}

		String packDetail = AppPrefs.getPackagesDetail();
		// For an empty detail string the filter is skipped and the result is just the new entry.
		if (!DeviceUtils.isEmpty(packDetail)) {
			StringBuilder sb = new StringBuilder();
			String packagesList[] = packDetail.split(",");
			for (int i = 0; i < packagesList.length; i++) {
				String packgeDetail = packagesList[i];
				if (!packgeDetail.startsWith(pkg + "|")) {
					sb.append(packgeDetail);
					sb.append(",");
				}
			}
			packDetail = sb.toString();
		}
		String current = pkg + "|" + System.currentTimeMillis() + ",";
		packDetail += current;
		AppPrefs.savePackagesDetail(packDetail);
	}

	/**
	 * Drops every unlock stamp, but only while isScreenOffEnabled() is true (its default);
	 * otherwise the stamps are kept.
	 */
	public static void clearPackagesDetail() {
		if (!AppPrefs.isScreenOffEnabled()) {
			return;
		}
		savePackagesDetail("");
	}

	public static boolean isScreenOffEnabled() {
		return App.getPreferences().getBoolean("key_setting_screenoff", true);
	}

	public static void setScreenOffEnabled(boolean isEnabled) {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putBoolean("key_setting_screenoff", isEnabled);
		editor.apply();
	}

	/**
	 * Defaults to on when never set.
	 */
	public static boolean isVibrateEnabled() {
		return App.getPreferences().getBoolean("key_setting_vibrate", true);
	}

	public static void setVibrateEnabled(boolean isEnabled) {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putBoolean("key_setting_vibrate", isEnabled);
		editor.apply();
	}

	private static final String KEY_LAST_SHOW_ACCESSIBILITY = "KEY_LAST_SHOW_ACCESSIBILITY";

	public static void saveAccessibilityShownTime() {
		try {
			SharedPreferences.Editor editor = App.getPreferences().edit();
			editor.putLong(KEY_LAST_SHOW_ACCESSIBILITY, System.currentTimeMillis());
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Due once at least four hours have passed since saveAccessibilityShownTime; with no stamp it
	 * is always due.
	 */
	public static boolean isAccessibilityPromptDue() {
		long last = App.getPreferences().getLong(KEY_LAST_SHOW_ACCESSIBILITY, 0);
		long period = TimeUnit.HOURS.toMillis(4);
		long current = System.currentTimeMillis();
		if (current - last >= period) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * With usage access, scans the usage events of the last 60 seconds and returns true if any
	 * package moved to the foreground, whatever its name. Without usage access, the top running
	 * task is checked below Lollipop, and from Lollipop on the importance of the first running
	 * process. Any exception gives false.
	 */
	@SuppressLint("NewApi")
	public static boolean isAppInForeground() {
		try {
			if (DeviceUtils.hasUsageAccessSettings(App.getInstance())) {
				long time = System.currentTimeMillis();
				UsageStatsManager usageStatsManager = (UsageStatsManager) App.getInstance().getSystemService(Context.USAGE_STATS_SERVICE);
				UsageEvents usageEvents = usageStatsManager.queryEvents(time - 1000 * 60, time);
				// 根据事件集合，得到最近一次使用app的包名
				String lastPackage = "";
				// One Event object is reused; getNextEvent fills it in place on each pass instead
				// of allocating.
				UsageEvents.Event event = new UsageEvents.Event();
				while (usageEvents.hasNextEvent()) {
					usageEvents.getNextEvent(event);
					if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
						lastPackage = event.getPackageName();
					}
				}

				boolean res = !DeviceUtils.isEmpty(lastPackage);
				return res;
			} else {
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
					ActivityManager am = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
					List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
					// An empty task list makes get(0) throw, which the outer catch turns into
					// false.
					ActivityManager.RunningTaskInfo task = tasks.get(0);
					if (task.topActivity != null)
						return true;
				} else {
					ActivityManager mActivityManager = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
					List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
					// The size check keeps get(0) from throwing on an empty process list.
					if (appProcesses.size() > 0 && appProcesses.get(0).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						return true;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}



	/**
	 * Returns null until saveGpuVendor runs, which lets callers tell an unknown value from a
	 * stored one.
	 */
	public static String getGpuVendor() {
		return App.getPreferences().getString("gpu_vendor", null);
	}

	public static void saveGpuVendor(String vendor) {
		try {
			SharedPreferences.Editor editor = App.getPreferences().edit();
			editor.putString("gpu_vendor", vendor);
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getGpuModel() {
		return App.getPreferences().getString("gpu_model", null);
	}

	public static void saveGpuModel(String model) {
		try {
			SharedPreferences.Editor editor = App.getPreferences().edit();
			editor.putString("gpu_model", model);
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveLastActiveTime() {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putLong("last_active_time", System.currentTimeMillis());
		editor.apply();
	}

	/**
	 * True within two hours of saveLastNotificationTime; with no stamp it is false.
	 */
	public static boolean isNotificationRecent() {
		long lastTime = App.getPreferences().getLong("last_notification_time", 0);
		long currentTime = System.currentTimeMillis();
		String logStr = ":"+lastTime;
		long period = 2 * DateUtils.HOUR_IN_MILLIS;
		if (currentTime - lastTime < period) {
			return true;
		}
		return false;
	}

	public static void saveLocalLastPushTime() {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putLong("local_last_push_time", System.currentTimeMillis());
		editor.apply();
	}

	public static void saveLastNotificationTime() {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putLong("last_notification_time", System.currentTimeMillis());
		editor.apply();
	}

	/**
	 * Reads the current count (0 if unset) and stores one more; failures are printed and the count
	 * stays unchanged.
	 */
	public static void incrementNotificationTimes() {
		try {
			SharedPreferences.Editor editor = App.getPreferences().edit();
			int times = App.getPreferences().getInt("notification_times", 0);
			editor.putInt("notification_times", times + 1);
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void saveLastVirusScanTime() {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putLong("last_scan_virus_time", System.currentTimeMillis());
		editor.apply();
	}

	/**
	 * True within five minutes of saveLastVirusScanTime.
	 */
	public static boolean isVirusScanRecent() {
		try {
			long lastTime = App.getPreferences().getLong("last_scan_virus_time", 0);
			long currentTime = System.currentTimeMillis();
			long period = 5 * DateUtils.MINUTE_IN_MILLIS;
			if (currentTime - lastTime < period) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Needs a nonzero size from saveJunkScanResult. A scan that found nothing never counts as
	 * recent, even one minute later, so the next check reports false.
	 */
	public static boolean isJunkScanRecent() {
		long size = getLastJunkScanSize();
		if (size == 0) {
			return false;
		}
		long lastTime = App.getPreferences().getLong("last_scan_junk_time", 0);
		long currentTime = System.currentTimeMillis();
		long period = 5 * DateUtils.MINUTE_IN_MILLIS;
		if (currentTime - lastTime < period) {
			return true;
		}
		return false;
	}

	public static void clearFirstTimeScanVirus() {
		try {
			SharedPreferences.Editor editor = App.getPreferences().edit();
			editor.putBoolean("first_time_scan_virus", false);
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0 until saveLocalLastPushTime has run.
	 */
	public static long getLocalLastPushTime() {
		return App.getPreferences().getLong("local_last_push_time", 0);
	}

	/**
	 * Due once more than one day has passed since the saved clean time. The strict > means exactly
	 * 24 hours is not yet due, and an unset time of 0 is always due.
	 */
	public static boolean isNotificationCleanDue() {
		long lastCleanTime = AppPrefs.getLastNotificationCleanTime();
		long currentTime = System.currentTimeMillis();
		long period = 1;
		if (currentTime - lastCleanTime > TimeUnit.DAYS.toMillis(period)) {
			return true;
		} else {
			return false;
		}
	}

	public static int getNotificationTimes() {
		return App.getPreferences().getInt("notification_times", 0);
	}

	public static int getDaysSinceVirusScan() {
		try {
			long lastTime = App.getPreferences().getLong("last_scan_virus_time", 0);
			long currentTime = System.currentTimeMillis();
			// Whole days by integer division: 50 hours gives 2. With no scan saved, lastTime is 0
			// and the result counts days since the epoch.
			return (int) ((currentTime - lastTime) / 1000 / 3600 / 24);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static final String APP_BACKUP_DIRECTORY_NAME = "CoolerBackUp";

	public static String getBackupDirectory() {
		// The directory lies at the root of shared external storage; the File is turned into its
		// path string by the concatenation.
		return Environment.getExternalStorageDirectory() + "/" + AppPrefs.APP_BACKUP_DIRECTORY_NAME;
	}

	/**
	 * Used by saveAppSortType above as well as getAppSortType; as a static final constant it can
	 * be referenced before its declaration.
	 */
	public static final String KEY_APP_SORT_TYPE = "APP_SORT_TYPE";

	/**
	 * 获取上次APP通知清理时间
	 *
	 * @return
	 */
	public static long getLastNotificationCleanTime() {
		long time = App.getPreferences().getLong("KEY_RECORD_LAST_TIME_NOTIFICATION_CLEAN", 0);
		return time;
	}

	/**
	 * 保存上次APP通知清理时间
	 *
	 * @param time
	 */
	public static void saveLastNotificationCleanTime(long time) {
		App.getPreferences().edit().putLong("KEY_RECORD_LAST_TIME_NOTIFICATION_CLEAN", time).apply();
	}

	/**
	 * 获取App排序类型
	 */
	public static
	@IntRange(from = 0, to = 2)
	int getAppSortType() {
		// Defaults to 0 when unset.
		int sortType = App.getPreferences().getInt(KEY_APP_SORT_TYPE, 0);
		return sortType;
	}

	public static void saveOptimizedItemSelection(Map<String, Boolean> map) {
		// An empty map leaves the previously saved selection in place rather than clearing it.
		if (map.isEmpty()) return;
		App.getPreferences().edit().putString("KEY_OPTIMIZED_ITEM_SELECT",
				new Gson().toJson(map)).apply();

	}

	public static Map<String, Boolean> getOptimizedItemSelection() {
		String json = App.getPreferences().getString("KEY_OPTIMIZED_ITEM_SELECT", null);
		// Returns null when nothing was saved; otherwise Gson rebuilds a map of Boolean values.
		if (json == null) return null;
		return new Gson().fromJson(json,
				new TypeToken<Map<String, Boolean>>() {
				}.getType());

	}

	public static void saveItemOptimizedTime(String itemName) {
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putLong("optimized_item_" + itemName, System.currentTimeMillis());
		editor.apply();
	}

	public static boolean isSecurityAnswerMatch(String input) {
		// Exact, case-sensitive comparison. ObjectsCompat.equals tolerates a null input, which
		// never matches because the stored answer reads back as "" rather than null.
		return ObjectsCompat.equals(input, getSecurityAnswer());
	}

	public static void saveJunkScanResult(long size) {
		// Size and time go through one editor, so both change together; isJunkScanRecent reads
		// both.
		SharedPreferences.Editor editor = App.getPreferences().edit();
		editor.putLong("last_scan_junk_size", size);
		editor.putLong("last_scan_junk_time", System.currentTimeMillis());
		editor.apply();
	}

	/**
	 * Stays true until clearFirstTimeScanVirus writes false.
	 */
	public static boolean isFirstTimeScanVirus() {
		return App.getPreferences().getBoolean("first_time_scan_virus", true);
	}

	public static long getLastJunkScanSize() {
		return App.getPreferences().getLong("last_scan_junk_size", 0);
	}

	public static long getOptimizedJunkFiles() {
		long size = 0;
		try {
			// Any exception while reading leaves the result at 0.
			size = App.getPreferences().getLong("optimized_item_junk_files", 0);
		} catch (Exception e) {

		}
		return size;
	}

}
