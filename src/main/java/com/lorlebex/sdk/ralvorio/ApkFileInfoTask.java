/*
 * Extends the base task so that a record with no certificate hash is first filled in from the APK
 * archive on disk, and only then is the PkgInfo built. A record that already has a hash passes
 * through unchanged.
 */
package com.lorlebex.sdk.ralvorio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorlebex.sdk.database.SimplifiedPkgInfo;

public class ApkFileInfoTask extends PackageInfoTask {

	private Context context;
	
	public ApkFileInfoTask(Context context, SimplifiedPkgInfo record) {
		super(record);
		this.context = context;
	}
	
	@Override
	protected SimplifiedPkgInfo getPackageRecord() {
		// A null certificate hash marks the record as unfilled. Once fillRecord sets the hash,
		// later calls skip this block and do not parse the archive again.
		if(this.record.getCertSha1() == null){
			PackageManager pm = this.context.getPackageManager();
			
			PackageInfo packageInfo = pm.getPackageArchiveInfo(record.getApkPath(),
					PackageManager.GET_SIGNATURES);
			
			// Returning null makes buildPackageInfo return null, so an unreadable or unsigned
			// archive yields no PkgInfo.
			if(packageInfo == null || packageInfo.signatures == null || packageInfo.signatures.length == 0){
				return null;
			}
			
			// The label is looked up through the application info, so its source paths are pointed
			// at the archive before the lookup.
			packageInfo.applicationInfo.sourceDir = record.getApkPath();
			packageInfo.applicationInfo.publicSourceDir = record.getApkPath();
			String appName = pm.getApplicationLabel(packageInfo.applicationInfo).toString();
			
			fillRecord(packageInfo, appName);
		}
		
		return this.record;
	}
	
	protected void fillRecord(PackageInfo pi, String appName) {
		record.setSystemAp(isSystemPackage(pi));
		record.setVersionCode(pi.versionCode);
		record.setVersionName(pi.versionName);
		record.setAppName(appName);
		record.setPackageName(pi.packageName);
		
		// Only the first signature is hashed.
		byte[] cert = pi.signatures[0].toByteArray();
		String certSha1 = getCertificateHash(cert);
		record.setCertSha1(certSha1);
	}

}
