/*
 * Installs bundled dexdump binaries from the app's assets into its internal files directory, runs
 * them as external processes on a given file, and saves the results under an "opcodemc" folder on
 * external storage, named by the package name read from an APK. installDexdumpTools copies each
 * tool with copyAssets and marks it executable, so it must run before dumpDexOpcodes or
 * getDexdumpOutput, which choose a tool by numeric suffix from the SDK level. Process output is
 * gathered by runCommand or read straight into bytes. The other helpers write strings or streams
 * to files, format byte counts, compute an uppercase hex digest and read assets as text. Every
 * method is static and no state is shared; most I/O failures are caught, leaving partial, empty or
 * null results.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stateless holder of static helpers; it declares no fields, so callers use it only through the
 * class name.
 */
public class FileUtils {


    /**
     * 拷贝asset文件
     * @param context
     * @param path 拷贝到指定目录path
     * @param aPath asset指定文件path
     */
    public static void copyAssets(Context context, String path, String aPath) {
        // Mirrors one asset path under path, recursing through directories.
        String assetsPath = null;
        AssetManager am = context.getAssets();
        try {
            String[] list = am.list(aPath);
            // AssetManager.list gives the children of an asset directory and an empty array for a
            // plain file, so this test chooses between making a directory and copying bytes.
            if (list.length != 0) {
                // The destination repeats the relative asset path under path, so asset "dexdump4"
                // copied to files dir D lands at D/dexdump4.
                assetsPath = path + "/" + aPath;
                File dir = new File(assetsPath);
                dir.setExecutable(true);

                if (!dir.exists()) {
                    // mkdir creates one level only; this works because recursion goes top-down,
                    // making each parent before its children, provided path itself already exists.
                    dir.mkdir();
                }

                for (int i = 0; i < list.length; i++) {
                    // The destination root stays fixed while only the asset path grows, keeping
                    // the tree layout identical.
                    copyAssets(context, path, aPath + "/" + list[i]);
                }
            } else {
                try {
                    InputStream is = null;
                    is = context.getAssets().open(aPath);

                    String fileName = path + "/" + aPath;
                    OutputStream fos = new FileOutputStream(fileName);
                    // Copies in 1024-byte chunks until read returns -1 at end of asset.
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    is.close();
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    // A failure on one file is swallowed, so the remaining siblings in a directory
                    // walk are still copied.
                    e.getMessage();
                }
            }
        } catch (IOException e) {
            e.getMessage();
        }
    }

    public static String dumpDexOpcodes(Context context, String path, String dexdumpPath) {
        int sdk = Build.VERSION.SDK_INT;
        // The starting value is always replaced: Marshmallow or later picks 6, Lollipop up to
        // Marshmallow picks 5, anything older picks 4.
        String optimize = "5";
        if (sdk >= Build.VERSION_CODES.M) {
            optimize = "6";
        } else if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            optimize = "5";
        } else {
            optimize = "4";
        }
        // For example, dexdumpPath "/data/x/files", SDK 23 and path "/sdcard/a.dex" give
        // "/data/x/files/dexdump6 -d /sdcard/a.dex"; Runtime.exec splits this on whitespace, so
        // neither path may contain spaces.
        String cmdStr = dexdumpPath + "/" + "dexdump" + optimize + " -d " + path;

        StringBuffer sb = new StringBuffer();
        try {
            // runCommand appends a space to every line; trim removes it along with indentation
            // before lines are rejoined with newlines.
            List<String> lines = runCommand(cmdStr);
            for (String line : lines) {
                String l = line.trim();
                sb.append(l + "\n");
            }
        } catch (IndexOutOfBoundsException ioe) {
            String str = "getOpCode IndexOutOfBoundsException: " + ioe.getMessage();
        }

        return sb.toString();
    }

    public static byte[] getDexdumpOutput(Context context, String path, String dexdumpPath) {
        int sdk = Build.VERSION.SDK_INT;
        // Unlike dumpDexOpcodes, this adds a Nougat tier that selects dexdump7.
        int optimize = 4;
        if (sdk >= Build.VERSION_CODES.N) {
            optimize = 7;
        } else if (sdk >= Build.VERSION_CODES.M) {
            optimize = 6;
        } else if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            optimize = 5;
        } else {
            optimize = 4;
        }

        byte[] output = null;
        // 从当前版本的dexdump开始依次尝试更低版本，直到输出足够长
        for (int i = optimize; i >= 4; i--) {
            // Same command shape as dumpDexOpcodes, but with the suffix taken from the loop
            // counter.
            String cmdStr = dexdumpPath + "/" + "dexdump" + i + " -d " + path;

            InputStream es = null, is = null;
            OutputStream os = null;
            Process process = null;
            try {
                // Only standard output is collected; error text is opened and closed but never
                // kept.
                process = Runtime.getRuntime().exec(cmdStr);
                es = process.getErrorStream();
                is = process.getInputStream();
                os = process.getOutputStream();

                byte buf[] = new byte[1024];
                int rc = 0;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();//创建一个byte数组输出流
                while ((rc = is.read(buf, 0, 1024)) != -1) {
                    baos.write(buf, 0, rc);//将字节写入baos, 从0到结束
                }
                // output is replaced on every attempt that reaches here, so if a later exec
                // throws, the bytes from the previous attempt remain and are returned.
                output = baos.toByteArray();//从baos输出字节数组

                is.close();
                es.close();
                os.close();
                process.waitFor();
            } catch (IOException e) {
            } catch (InterruptedException e) {
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        String str = "getOpcodeOptimize IOException: " + e.getMessage();
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        String str = "getOpcodeOptimize IOException: " + e.getMessage();
                    }
                }
                if (es != null) {
                    try {
                        es.close();
                    } catch (IOException e) {
                        String str = "getOpcodeOptimize IOException: " + e.getMessage();
                    }
                }
            }

            // For example, on SDK 24 the loop starts at dexdump7; if it prints 150 bytes it tries
            // dexdump6, then 5, then 4, stopping at the first result of 200 bytes or more.
            if (output != null && output.length >= 200) {
                break;
            }
        }

        // May be shorter than 200 bytes after all tiers are tried, or null if no attempt produced
        // output.
        return output;
    }


    public static void makeExecutable(Context context, String path, String fileName) {
        String file = joinPath(path, fileName);
        File f = new File(file);
        // setExecutable(true) sets the execute bit for the owner only; its returned flag is
        // ignored, so a failure goes unnoticed.
        boolean b = f.setExecutable(true);
    }

    /**
     * Writes jsonStr to opcodemc/<package>.request on external storage, replacing any earlier
     * content.
     */
    public static void writeRequestFile(Context context, String jsonStr, String apkPath) {
        try {
            // 创建文件
            String commonPath = Environment.getExternalStorageDirectory().getPath();
            // opcodemc is the shared output folder also used by writeOpcodeAndMc and
            // writeDumpOpcodeTime.
            String targetPath = joinPath(commonPath, "opcodemc");

            File filedir = new File(targetPath);
            if (!filedir.exists() || !filedir.isDirectory()) {
                filedir.mkdirs();
            }

            PackageManager pm = context.getPackageManager();
            // Reads the package name from the archive without installing it; an unparseable APK
            // yields null, the next line then throws, and the outer catch ends the call with
            // nothing written.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, 0);
            String pkgName = packageInfo.packageName;

            // For package com.example.app this names opcodemc/com.example.app.request.
            String fileName = joinPath(targetPath, pkgName + ".request");
            File file = new File(fileName);

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // 将数据写入文件
                byte[] bytes = jsonStr.toString().getBytes();
                fos.write(bytes);
            } catch (FileNotFoundException e) {
                String str = "writeRequestData FileNotFoundException: " + e.getMessage();
            } catch (IOException e) {
                String str = "writeRequestData IOException: " + e.getMessage();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        String str = "writeRequestData IOException: " + e.getMessage();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs a command and returns its standard output as lines, each with one trailing space
     * appended; errors leave the list as read so far.
     */
    public static List<String> runCommand(String cmdStr) {
        List<String> lines = new ArrayList<>();
        try {
            Process process = Runtime.getRuntime().exec(cmdStr);
            InputStream es = process.getErrorStream();
            InputStream is = process.getInputStream();
            OutputStream os = process.getOutputStream();

            BufferedReader errReader = new BufferedReader(new InputStreamReader(es));
            BufferedWriter outputWriter = new BufferedWriter(new OutputStreamWriter(os));
            BufferedReader inputReader = new BufferedReader(new InputStreamReader(is));

            String line = null;
            while ((line = inputReader.readLine()) != null) {
                lines.add(line + " ");
            }
            inputReader.close();

            // Waiting only after stdout reaches end of stream means the process has already closed
            // its output.
            process.waitFor();
        } catch (IOException e) {
            String str = "runCommand IOException: " + e.getMessage();
        } catch (InterruptedException e) {
            String str = "runCommand InterruptedException: " + e.getMessage();
        }

        // Any command string containing "ps" drops its first output line, the header row that ps
        // prints; an empty result is returned as is because subList(1, 0) would throw.
        if (cmdStr.contains("ps") && lines.size() > 0) {
            return lines.subList(1, lines.size());
        } else {
            return lines;
        }
    }

    /*
     * 拼接路径
     */
    public static String joinPath(String path, String fileName) {
        // A slash is added only when missing, so "a" and "a/" both give "a/b"; fileName is not
        // checked, so "a" with "/b" gives "a//b".
        if(!path.endsWith("/")) {
            path = path + "/";
        }

        return path + fileName;
    }

    /*
     * 安装dexdump工具
     * 1. 判断是否已经解压，没有解压则解压
     * 2. 设置文件可执行
     *
     * @param context
     */
    public static void installDexdumpTools(Context context) {
        // Tools go in the internal files directory; callers must pass this same directory as
        // dexdumpPath to the dump methods.
        String dexdumpPath = context.getFilesDir().getPath();

        String dexdump4 = joinPath(dexdumpPath, "dexdump4");
        // Each tool is copied and made executable only when no regular file exists yet, so an
        // existing file is left exactly as it is.
        if(!isExistingFile(dexdump4)) {
            FileUtils.copyAssets(context, dexdumpPath, "dexdump4");
            FileUtils.makeExecutable(context, dexdumpPath, "dexdump4");
        }
        String dexdump5 = joinPath(dexdumpPath, "dexdump5");
        if(!FileUtils.isExistingFile(dexdump5)) {
            FileUtils.copyAssets(context, dexdumpPath, "dexdump5");
            FileUtils.makeExecutable(context, dexdumpPath, "dexdump5");
        }
        String dexdump6 = joinPath(dexdumpPath, "dexdump6");
        if(!FileUtils.isExistingFile(dexdump6)) {
            FileUtils.copyAssets(context, dexdumpPath, "dexdump6");
            FileUtils.makeExecutable(context, dexdumpPath, "dexdump6");
        }
        String dexdump7 = joinPath(dexdumpPath, "dexdump7");
        if(!FileUtils.isExistingFile(dexdump7)) {
            FileUtils.copyAssets(context, dexdumpPath, "dexdump7");
            FileUtils.makeExecutable(context, dexdumpPath, "dexdump7");
        }
    }

    /**
     * Writes dumpCode to opcodemc/<package>.opcode and mcCls to opcodemc/<package>.mc, replacing
     * both.
     */
    public static void writeOpcodeAndMc(Context context, String dumpCode, String mcCls, String apkPath) {
        // 创建文件
        String commonPath = Environment.getExternalStorageDirectory().getPath();

        String targetPath = joinPath(commonPath, "opcodemc");

        File filedir = new File(targetPath);
        if (!filedir.exists() || !filedir.isDirectory()) {
            filedir.mkdirs();
        }

        PackageManager pm = context.getPackageManager();
        // There is no outer catch here, so an unparseable APK returns null and the next line
        // throws NullPointerException to the caller before any file is written.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, 0);
        String pkgName = packageInfo.packageName;

        String opcodeFileName = joinPath(targetPath, pkgName + ".opcode");
        String mcFileName = joinPath(targetPath, pkgName + ".mc");
        File opcodeFile = new File(opcodeFileName);
        File mcFile = new File(mcFileName);

        // The two writes are independent: a failure writing the .opcode file does not stop the .mc
        // file from being written.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(opcodeFile);
            // 将数据写入文件
            byte[] bytes = dumpCode.getBytes();
            fos.write(bytes);
            fos.flush();
        } catch (FileNotFoundException e) {
            String str = "writeOpcodeMc FileNotFoundException: " + e.getMessage();
        } catch (IOException e) {
            String str = "writeOpcodeMc IOException: " + e.getMessage();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    String str = "writeOpcodeMc IOException: " + e.getMessage();
                }
            }
        }

        FileWriter writer = null;
        BufferedWriter bufWriter = null;
        try {
            writer = new FileWriter(mcFile);
            bufWriter = new BufferedWriter(writer);
            bufWriter.write(mcCls);
            bufWriter.flush();
        } catch (FileNotFoundException e) {
            String str = "writeOpcodeMc FileNotFoundException: " + e.getMessage();
        } catch (IOException e) {
            String str = "writeOpcodeMc IOException: " + e.getMessage();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufWriter != null) {
                try {
                    bufWriter.close();
                } catch (IOException e) {
                    String str = "writeOpcodeMc IOException: " + e.getMessage();
                }
            }
        }
    }


    /**
     * 判断是否存在文件
     *
     * @param path 文件路径
     * @return true:文件存在
     * false:文件不存在
     */
    private static boolean isExistingFile(final String path) {
        // Only a regular file counts; a directory at the path is reported as missing, so
        // installDexdumpTools would try to copy over it.
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            return true;
        }
        return false;
    }

    /**
     * Appends one comma-separated line "package,start,end,size" to the single shared file
     * opcodemc/dumpopcode.time, so records from all APKs accumulate there.
     */
    public static void writeDumpOpcodeTime(Context context, String startTime, String endTime, String apkPath) {
        try {
            // 创建文件
            String commonPath = Environment.getExternalStorageDirectory().getPath();
            String targetPath = joinPath(commonPath, "opcodemc");

            File filedir = new File(targetPath);
            if (!filedir.exists() || !filedir.isDirectory()) {
                filedir.mkdirs();
            }

            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, 0);
            // A null result for an unparseable APK throws here and the outer catch drops the
            // record silently.
            String pkgName = packageInfo.packageName;
            String fullPath = joinPath(targetPath, "dumpopcode.time");

            File file = new File(apkPath);
            // File.length returns 0 for a missing APK, which formats as "0.0KB".
            long lenth = file.length();
            String size = formatFileSize(lenth);

            File timeFile = new File(fullPath);
            FileWriter writer = null;
            BufferedWriter bufWriter = null;
            try {
                // 打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件
                writer = new FileWriter(timeFile, true);
                bufWriter = new BufferedWriter(writer);
                bufWriter.write(pkgName + "," + startTime + "," + endTime + "," + size + "\n");
                bufWriter.flush();
            } catch (FileNotFoundException e) {
                String str = "writeDumpOpcodeTime FileNotFoundException: " + e.getMessage();
            } catch (IOException e) {
                String str = "writeDumpOpcodeTime IOException: " + e.getMessage();
            } finally {
                if (bufWriter != null) {
                    try {
                        bufWriter.close();
                    } catch (IOException e) {
                        String str = "writeDumpOpcodeTime IOException: " + e.getMessage();
                    }
                }
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        String str = "writeDumpOpcodeTime IOException: " + e.getMessage();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Overwrites fileName without creating its parent directory; the absolute path is returned
     * even when the write failed, so it does not confirm success.
     */
    public static String saveStringToFile(String fileName, String data) {
        FileOutputStream fos = null;
        File file = new File(fileName);

        try {
            fos = new FileOutputStream(file);
            // 将数据写入文件
            byte[] bytes = data.getBytes();
            fos.write(bytes);
        } catch (FileNotFoundException e) {
            String str = "saveDataToFile FileNotFoundException: " + e.getMessage();
        } catch (IOException e) {
            String str = "saveDataToFile IOException: " + e.getMessage();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    String str = "saveDataToFile IOException: " + e.getMessage();
                }
            }
        }

        return file.getAbsolutePath();
    }

    /**
     * Thresholds are 1024 cubed and 1024 squared; one decimal place is kept, e.g. 1572864 bytes
     * gives 1.5MB and 500 bytes gives 0.48828125 rounded to 0.5KB.
     */
    public static String formatFileSize(long fileS) {// 转换文件大小
        String fileSizeString = "";
        if (fileS >= 1073741824) {
            fileSizeString = formatDecimal(fileS / 1024.0 / 1024.0 / 1024.0, 1) + "GB";
        } else if (fileS >= 1048576) {
            fileSizeString = formatDecimal(fileS / 1024.0 / 1024.0, 1) + "MB";
        } else if (1048576 > fileS) {
            fileSizeString = formatDecimal(fileS / 1024.0, 1) + "KB";
        }

        return fileSizeString;
    }


    public static String formatDecimal(double data, int scale) {
        // new BigDecimal(double) keeps the exact binary value, so HALF_DOWN only differs from
        // HALF_UP at exact ties: 256 bytes gives 0.25, which rounds to "0.2".
        BigDecimal bigDecimal = new BigDecimal(data)
                .setScale(scale, BigDecimal.ROUND_HALF_DOWN);
        return bigDecimal.toString();
    }

    /**
     * 把字符串保存到路径dir，名字为name
     * @param dir 文件保存目录
     * @param name 文件名字
     * @param content 存储内容
     * @return
     */
    public static String saveStringToDir(String dir, String name, String content) {
        // Unlike saveStringToFile, missing directories are created first; the file is overwritten
        // and its absolute path returned whether or not the write succeeded.
        File dirFile = new File(dir);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            // If a regular file already has this name, mkdirs fails, the open below throws
            // FileNotFoundException and the error is swallowed.
            dirFile.mkdirs();   // 文件夹不存在时创建文件夹
        }
        File file = new File(dirFile, name);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // 将数据写入文件
            byte[] bytes = content.getBytes();
            fos.write(bytes);
        } catch (FileNotFoundException e) {
            String str = "saveDataToFile FileNotFoundException: " + e.getMessage();
        } catch (IOException e) {
            String str = "saveDataToFile IOException: " + e.getMessage();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    String str = "saveDataToFile IOException: " + e.getMessage();
                }
            }
        }

        return file.getAbsolutePath();
    }

    /**
     * 把内容写到sd卡文件上
     *
     * @param path    要保存的路径
     * @param strData 要保存的数据
     * @param append  其是否为追加数据
     */
    public static void writeToSD(String path, String strData, boolean append) {
        FileWriter writer = null;
        try {
            // 打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件
            writer = new FileWriter(path, append);
            writer.write(strData);
            writer.close();
        } catch (IOException e) {
            String str = "writeToSD IOException: " + e.getMessage();
        }
    }

    /**
     * 拷贝assets源文件到指定文件
     *
     * @param context            上下文对象
     * @param tagFile            指定文件
     *                           *****  文件存在则覆盖已存在的文件  ****
     * @param assetsSourceFile   源文件（assets文件中的）
     * @return 生成的文件绝对路径，或空
     */
    public static String copyAssetToFile(Context context, File tagFile, String assetsSourceFile) {
        try {
            new StringBuilder("copyAssetAndWrite file: ").append(tagFile.getAbsolutePath()).append(",assets file:")
                    .append(assetsSourceFile);

            // createFreshFile deletes any existing target and makes an empty one; null means
            // creation failed and the asset is never opened.
            tagFile = createFreshFile(tagFile);
            if (tagFile != null) {
                InputStream inputStream = context.getResources().getAssets().open(assetsSourceFile);
                OutputStream outputStream = new FileOutputStream(tagFile);
                byte[] bs = new byte[1024];
                int i;
                while ((i = inputStream.read(bs)) != -1) {
                    outputStream.write(bs, 0, i);
                }
                outputStream.flush();

                inputStream.close();
                outputStream.close();
                // The absolute path is returned only after a full copy; any exception instead
                // yields null.
                return tagFile.getAbsolutePath();
            }
        } catch (Exception e) {
            String str = "copyAssetAndWrite Exception: " + e.getMessage();
        }
        // If the asset is missing, the open throws after the empty target was already created, so
        // an empty file is left behind.
        return null;
    }

    /**
     * 用输入流中的数据生成文件
     *
     * @param tagFile      指定文件
     * @param inputStream  输入流
     * @return 生成的文件绝对路径，或空
     */
    public static String writeStreamToFile(File tagFile, InputStream inputStream) {
        try {
            // The caller's stream is closed here after a successful copy, so it cannot be read
            // again afterward.
            tagFile = createFreshFile(tagFile);
            if (tagFile != null) {
                OutputStream outputStream = new FileOutputStream(tagFile);
                byte[] bs = new byte[1024];
                int i;
                while ((i = inputStream.read(bs)) != -1) {
                    outputStream.write(bs, 0, i);
                }
                outputStream.flush();

                inputStream.close();
                outputStream.close();
                return tagFile.getAbsolutePath();
            }
        } catch (Exception e) {
            String str = "writeFile Exception: " + e.getMessage();
        }
        return null;
    }

    /**
     * 判断文件是否存在，存在则删除，然后新建。
     * 创建前会先判断并创建文件夹。
     */
    public static File createFreshFile(File file) {
        // getParentFile returns null for a bare relative name such as "a.txt", and the exists call
        // then throws NullPointerException.
        File dirs = file.getParentFile();
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        boolean success = true;
        if (file.exists()) {
            success = file.delete();
        }

        // The delete result is discarded; the outcome depends only on createNewFile, which returns
        // false if the file still exists.
        success = false;
        try {
            success = file.createNewFile();
        } catch (IOException e) {
            String str = "createFile IOException: " + e.getMessage();
        }
        if (success) {
            return file;
        }
        return null;
    }

    /**
     * 计算文件MD5
     *
     * @param fileName 要计算的文件
     * @return 大写十六进制MD5，计算失败时为空
     */
    public static String getFileMd5(File fileName, int bufferLength) {
        // computeDigest returns null for a missing file or unknown algorithm and that null passes
        // straight through; an empty string results only when an exception is thrown, such as a
        // read error.
        String fileMd5 = "";
        try {
            fileMd5 = computeDigest(fileName, "MD5", bufferLength);
        } catch (Exception e) {
            e.getStackTrace();
            String str = "Failed to calculate md5 for " + fileName.getAbsolutePath();
            fileMd5 = "";
        }
        return fileMd5;
    }

    /**
     * 数字摘要算法
     *
     * @param fileName ：需要计算的文件文件
     * @param algorithm ：如"SHA1", "MD5"
     * @return ：返回32位大写十六进制摘要，算法不存在或文件不存在时返回null
     */
    private static String computeDigest(File fileName, String algorithm, int bufferLength) {
        MessageDigest dis;
        try {
            dis = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        FileInputStream in;
        try {
            in = new FileInputStream(fileName);
        } catch (FileNotFoundException e) {
            return null;
        }

        // bufferLength is a byte count; it must be positive, or read returns 0 on every call and the
        // loop digests nothing.
        byte[] buffer = new byte[bufferLength];
        try {
            int bytesRead;
            // Stops when read returns -1 at end of file.
            while ((bytesRead = in.read(buffer)) > 0)
                dis.update(buffer, 0, bytesRead);
            byte[] md5 = dis.digest();
            // BigInteger(1, ...) treats the bytes as positive, and toString(16) drops leading
            // zeros, so %32s pads on the left and the spaces become '0'; a 16-byte MD5 always
            // yields 32 characters, while a longer digest such as SHA1's 40 is left unpadded.
            return String.format("%32s", new BigInteger(1, md5).toString(16)).replace(' ', '0').toUpperCase(Locale.US);
        } catch (IOException ioe) {
            // A read error escapes as an unchecked exception; getFileMd5 catches it and returns an
            // empty string.
            throw new RuntimeException("Unable to process file for MD5", ioe);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                String str = "Exception on closing MD5 input stream " + e;
            }
        }
    }



    /**
     * 从asset路径下读取对应文件转String输出
     * @param context
     * @param fileName
     * @return
     */
    public static String getAssetJson(Context context, String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        // A missing asset or decoding failure is caught and whatever was read so far, possibly an
        // empty string, is returned.
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators and none are added back, so "a\nb" becomes
                // "ab"; the text is decoded as UTF-8.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            String str = "getJson IOException: " + e.getMessage();
        }
        return stringBuilder.toString();
    }
}
