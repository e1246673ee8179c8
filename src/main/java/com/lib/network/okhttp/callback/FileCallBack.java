/*
 * Streams a response body into destFileName inside destFileDir, creating the directory if it is
 * missing, and returns the written File. parseNetworkResponse delegates to saveFile. After each
 * chunk is written, a progress update goes through the OkHttpUtils delivery executor.
 */
package com.lib.network.okhttp.callback;

import com.lib.network.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File>
{
	/**
	 * 目标文件存储的文件夹路径
	 */
	private String destFileDir;
	/**
	 * 目标文件存储的文件名
	 */
	private String destFileName;

	public FileCallBack(String destFileDir, String destFileName)
	{
		this.destFileDir = destFileDir;
		this.destFileName = destFileName;
	}

	@Override
	public File parseNetworkResponse(Response response, final int id) throws Exception
	{
		return saveFile(response, id);
	}

	public File saveFile(Response response, final int id) throws IOException
	{
		InputStream is = null;
		// The body is read in 2048-byte chunks, and each chunk produces one progress callback.
		byte[] buf = new byte[2048];
		int len = 0;
		FileOutputStream fos = null;
		try
		{
			is = response.body().byteStream();
			// contentLength is the progress denominator, so after 4096 of 8192 bytes inProgress
			// receives 0.5.
			final long total = response.body().contentLength();

			long sum = 0;

			File dir = new File(destFileDir);
			if (!dir.exists())
			{
				dir.mkdirs();
			}
			File file = new File(dir, destFileName);
			fos = new FileOutputStream(file);
			while ((len = is.read(buf)) != -1)
			{
				sum += len;
				fos.write(buf, 0, len);
                // The anonymous Runnable can capture only effectively final locals, and sum keeps
                // changing, so a copy is taken on each pass.
                final long finalSum = sum;
				OkHttpUtils.getInstance().getDelivery().execute(new Runnable()
				{
					@Override
					public void run()
					{
						inProgress(finalSum * 1.0f / total, total, id);
					}
				});
			}
			fos.flush();

			return file;

		} finally
		{
			// Runs whether writing succeeds or throws, closing the body and both streams; close
			// failures are swallowed so any earlier exception still propagates.
			try
			{
				response.body().close();
				if (is != null) is.close();
			} catch (IOException e)
			{
			}
			try
			{
				if (fos != null) fos.close();
			} catch (IOException e)
			{
			}

		}
	}
}
