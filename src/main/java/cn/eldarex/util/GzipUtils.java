/*
 * Inflates a complete GZIP byte array in memory and returns the decompressed bytes; HotDataTask
 * uses it on Base64-decoded feed data.
 */
package cn.eldarex.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import cn.zalvovo.usercenter.sdk.core.util.log.Logger;

/**
 * GZIP 解压工具类
 */
public class GzipUtils {
	public static byte[] gunzip(byte[] bfile) throws IOException {
		ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        GZIPInputStream gunzip = null;
        // Null input is handed back as null with nothing opened.
        if (bfile != null) {
	        out = new ByteArrayOutputStream();
	        in = new ByteArrayInputStream(bfile);
	        gunzip = new GZIPInputStream(in);
	        try {
	            byte[] buffer = new byte[256];
	            int n;
	            // read returns -1 at end of stream; chunks of up to 256 bytes are copied until
	            // then.
	            while ((n = gunzip.read(buffer)) >= 0) {
	                out.write(buffer, 0, n);
	            }
	            bfile = out.toByteArray();
	            Logger.log("------:" + new String(bfile));
	        } finally {
	            out.close();
	            gunzip.close();
	            in.close();
	        }
        }
		return bfile;
	}
}
