/*
 * Builds a PkgInfo description of one APK from a SimplifiedPkgInfo record, as a Callable so it can
 * run on an executor. call() runs buildPackageInfo, which first gets the record from the
 * overridable getPackageRecord. The base class returns the record as given, while a subclass may
 * fill it in first or return null to skip the package. Most fields are copied from the record. The
 * file size is always read from disk, and the MD5 is computed from the file only when the record
 * has none.
 */
package com.lorlebex.sdk.ralvorio;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.Callable;

import ralvorio.model.PkgInfo;
import app.util.FileUtils;
import com.lorlebex.sdk.database.SimplifiedPkgInfo;

public class PackageInfoTask implements Callable<PkgInfo> {

	protected SimplifiedPkgInfo record;

	public PackageInfoTask() {
	}

	public PackageInfoTask(SimplifiedPkgInfo record) {
		this.record = record;
	}
	
	protected SimplifiedPkgInfo getPackageRecord() {		
		return this.record;
	}
	
	/**
	 * Returns null when there is no record. When the APK path is null or empty, returns a PkgInfo
	 * that holds only the package name.
	 */
	public PkgInfo buildPackageInfo() {
		SimplifiedPkgInfo record = getPackageRecord();
		if(record == null) {
			return null;
		}		
		new StringBuilder("=> populating pkgInfo ").append(record.getApkPath());
		PkgInfo pkgInfo = new PkgInfo(record.getPackageName());
		
		String apkFullPath = record.getApkPath();
		if (apkFullPath == null || apkFullPath.isEmpty()) {
			return pkgInfo;
		}
		File apkFile = new File(apkFullPath);		

		String md5 = record.getMd5();
		// A stored MD5 is reused, and only a null one causes the file itself to be hashed.
		if (md5 == null) {
			md5 = FileUtils.getFileMd5(apkFile, 8192);
		}
		pkgInfo.setMd5(md5);

		pkgInfo.setSha1(record.getCertSha1());
		pkgInfo.setSize(apkFile.length());
		pkgInfo.setFilePath(apkFullPath);	
		pkgInfo.setVersionCode(record.getVersionCode());
		pkgInfo.setVersionName(record.getVersionName());
		pkgInfo.setSha1(record.getCertSha1());
		pkgInfo.setSystemApp(record.isSystemAp());
		pkgInfo.setAppName(record.getAppName());
		
	    return pkgInfo;
	}

	/**
	 * Parses the bytes as an X.509 certificate, re-encodes it, and returns the hex SHA-1 of that
	 * encoding. On any exception the method returns the empty string it started with.
	 */
	public static String getCertificateHash(byte[] cert) {
		String certSha1 = "";		
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X509");
			InputStream is = new ByteArrayInputStream(cert);
			X509Certificate x509Cert = (X509Certificate) cf.generateCertificate(is);
			MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
			messageDigest.update(x509Cert.getEncoded());
			certSha1 = AppUtil.toHexString(messageDigest.digest());
		} catch (CertificateException e) {
			String errorMessage = "populateApkCertificate certificate error " + e.getMessage();
		} catch (Exception e) {
			String errorMessage = "populateApkCertificate Exception: " + e.getMessage();
		}
		return certSha1;
	}
	
	@Override
	public PkgInfo call() throws Exception {
		long start = System.currentTimeMillis();	
		new StringBuilder("[Call] ").append(Thread.currentThread().getName()).append(", ").append(record.getApkPath());
		PkgInfo pkgInfo =  buildPackageInfo();
		// A null path is replaced by an empty one, so this File names no existing file and
		// length() reports 0.
		File file = new File(record.getApkPath() == null ? "" : record.getApkPath());
		new StringBuilder("[Call] Finished ").append(Thread.currentThread().getName()).append(", ").append(record.getApkPath())
				.append(",").append(pkgInfo.toString()).append(",Size:").append(file.length() / 1024 / 1024)
				.append("M,excute time:").append(System.currentTimeMillis() - start).append("ms");
		return pkgInfo;
	}
	
	public static boolean isSystemPackage(PackageInfo pkgInfo) {
	    // True when FLAG_SYSTEM is set in the application's flags.
	    return ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) ? true
	            : false;
	}

}
