/*
 * Wraps one shared Apache Commons FTPClient in a process-wide object, so the app holds a single
 * FTP session at a time. Callers open it with ftpConnect, which keeps an optional
 * PercentageLoaderManager only when connect and login succeed. They then use the directory,
 * transfer and rename helpers and finish with ftpDisconnect. Each helper catches exceptions, logs
 * them, ends and clears the stored loader, and reports the failure as false or null instead of
 * throwing. Because the client and the loader are shared fields, a working-directory change made
 * by one call, such as ftpUploadFile, stays in place for the next.
 */
package com.ixdetec.gcc_admin.util

import com.ixdetec.gcc_admin.util.view.PercentageLoaderManager
import java.io.FileInputStream
import java.io.FileOutputStream
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPReply

object ConnectFTP {
    private val TAG = "Connect FTP"
    /**
     * Every method works on this one client, so connecting again replaces the session for all
     * callers.
     */
    val mFTPClient: FTPClient = FTPClient()
    /**
     * The loader that the helpers end on failure; it is set only by ftpConnect and cleared by
     * endPlm.
     */
    private var plm : PercentageLoaderManager? = null


    /**
     * Returns false if the socket connect or the login fails, and ends the given loader right away
     * in that case; the loader is then not kept for later failures.
     */
    fun ftpConnect(
        host: String,
        username: String,
        password: String,
        port: Int,
        plm: PercentageLoaderManager? = null
    ): Boolean {
        // 한글 설정
        mFTPClient.controlEncoding = "UTF-8"

        Func.log(TAG, "mFTPClient.connect :: host : $host, port : $port")
        // On a non-2xx reply, connect runs endPlm, which ends the loader from any earlier session;
        // the new loader is then ended on the next line.
        val result = connect(host, username, password, port)
        if (!result) {
            plm?.endLoading()
        }
        this.plm = if (result) plm else null
        return result
    }

    @Synchronized
    fun connect(host: String, username: String, password: String, port: Int): Boolean {
        try {
            // The system properties gcc.ftp.host and gcc.ftp.port override the arguments when they
            // are set; for example, if gcc.ftp.port is unset, Integer.getInteger returns the
            // passed port, such as 21.
            mFTPClient.connect(System.getProperty("gcc.ftp.host", host), Integer.getInteger("gcc.ftp.port", port))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        var result = false

        Func.log(
            TAG,
            "FTPReply.isPositiveCompletion(mFTPClient.replyCode) : ${FTPReply.isPositiveCompletion(
                mFTPClient.replyCode
            )}, mFTPClient.replyCode : ${mFTPClient.replyCode}"
        )
        if (FTPReply.isPositiveCompletion(mFTPClient.replyCode)) {
            // A login refused by the server gives false, which becomes the result; an exception
            // from login is not caught here and reaches the caller.
            result = mFTPClient.login(username, password)
            Func.log(TAG, "connect result : $result")

            // changes the mFTPClient to a passive mode. - 수동(passive) 모드로 변환할 수 있도록..
            mFTPClient.enterLocalPassiveMode()
        } else {
            endPlm()
            // The disconnect error is swallowed, so a failed greeting still returns false instead
            // of throwing.
            runCatching { mFTPClient.disconnect() }
        }

        return result
    }

    /**
     * Logout runs before disconnect; if logout throws, the socket is still disconnected and false
     * is returned. The loader is ended either way.
     */
    fun ftpDisconnect(): Boolean {
        var result: Boolean
        try {
            mFTPClient.logout()
            mFTPClient.disconnect()
            Func.log(TAG, "Successful to disconnect with server")
            result = true
        } catch (e: Exception) {
            Func.log(TAG, "Failed to disconnect with server")
            runCatching { mFTPClient.disconnect() }
            result = false
        }
        endPlm()
        return result
    }

    fun ftpGetDirectory(): String? {
        try {
            return mFTPClient.printWorkingDirectory()
        } catch (e: Exception) {
            Func.log(TAG, "Couldn't get current directory")
            endPlm()
            return null
        }
    }

    fun ftpChangeDirctory(directory: String): Boolean {
        try {
            return mFTPClient.changeWorkingDirectory(directory)
        } catch (e: Exception) {
            Func.log(TAG, "Couldn't change the directory")
            endPlm()
            return false
        }
    }

    fun ftpGetFileList(directory: String): ArrayList<String>? {
        try {
            val ftpFiles = mFTPClient.listFiles(directory)
            for (file in ftpFiles) {
                file.name
                file.isFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
            endPlm()
        }
        return null
    }

    fun ftpCreateDirectory(directory: String): Boolean {
        return try {
            mFTPClient.makeDirectory(directory)
        } catch (e: Exception) {
            Func.log(TAG, "Couldn't make the directory")
            endPlm()
            false
        }
    }

    fun ftpDeleteDirectory(directory: String): Boolean {
        return try {
            mFTPClient.removeDirectory(directory)
        } catch (e: Exception) {
            Func.log(TAG, "Couldn't remove directory")
            endPlm()
            false
        }
    }

    fun ftpDeleteFile(file: String): Boolean {
        try {
            mFTPClient.setFileType(FTPClient.BINARY_FILE_TYPE)
            mFTPClient.setFileTransferMode(FTPClient.STREAM_TRANSFER_MODE)
            return mFTPClient.deleteFile(file)
        } catch (e: Exception) {
            Func.log(TAG, "Couldn't remove the file")
            endPlm()
            return false
        }
    }

    fun ftpRenameFile(from: String, to: String): Boolean {
        return try {
            mFTPClient.rename(from, to)
        } catch (e: Exception) {
            Func.log(TAG, "Couldn't rename file")
            endPlm()
            false
        }
    }

    fun ftpDownloadFile(srcFilePath: String, desFilePath: String): Boolean {
        // Stays false if opening the local file or the transfer throws.
        var result = false
        try {
            // 이진데이터(binary data) 전송모드가 설정된다.
            mFTPClient.setFileType(FTPClient.BINARY_FILE_TYPE)
            mFTPClient.setFileTransferMode(FTPClient.STREAM_TRANSFER_MODE)

            // use closes the local stream even when retrieveFile throws; the destination file is
            // created or truncated before the transfer starts, so a failed download can leave it
            // empty or partial.
            FileOutputStream(desFilePath).use { fos ->
                result = mFTPClient.retrieveFile(srcFilePath, fos)
            }
        } catch (e: Exception) {
            Func.log(TAG, "Download failed")
            endPlm()
        }


        return result
    }

    fun ftpUploadFile(
        srcFilePath: String,
        desFileName: String,
        desDirectory: String
    ): Boolean {
        var result = false
        try {
            // The local file is opened first, so a missing source throws before the server
            // directory is touched; if the directory change returns false without an exception,
            // result stays false and the loader is kept.
            FileInputStream(srcFilePath).use { fis ->
                if (ftpChangeDirctory(desDirectory)) {
                    mFTPClient.setFileType(FTPClient.BINARY_FILE_TYPE)
                    mFTPClient.setFileTransferMode(FTPClient.STREAM_TRANSFER_MODE)
                    // desFileName is resolved against desDirectory, which stays the working
                    // directory after this call.
                    result = mFTPClient.storeFile(desFileName, fis)
                }
            }
        } catch (e: Exception) {
            Func.log(TAG, "Couldn't upload the file, $e")
            endPlm()
        }
        return result
    }

    /**
     * Ends the loader at most once per session: after it is cleared, later failures skip it until
     * ftpConnect stores a new one.
     */
    private fun endPlm(){
        plm?.endLoading()
        plm = null
    }
}
