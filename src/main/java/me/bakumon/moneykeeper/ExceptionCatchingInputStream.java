/*
 * Wraps an InputStream so that read and skip failures are stored instead of thrown, letting a
 * caller read to the end and then check getException. obtain takes a wrapper from a shared pool or
 * creates one, and recycle clears it and returns it, so a wrapper must not be used after recycle.
 */
package me.bakumon.moneykeeper;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

/**
 * Wraps an input stream and records IOExceptions from reads and skips instead of throwing them.
 */
public class ExceptionCatchingInputStream extends InputStream {
	/**
	 * Shared pool of idle wrappers, guarded by synchronizing on the pool itself.
	 */
	private static final Queue<ExceptionCatchingInputStream> POOL = Util.createQueue(0);

	private InputStream inputStream;
	private IOException exception;

	ExceptionCatchingInputStream() {
	}

	/**
	 * Obtains a pooled wrapper for the given stream
	 */
	public static ExceptionCatchingInputStream obtain(InputStream toWrap) {
		ExceptionCatchingInputStream result;
		synchronized (POOL) {
			result = POOL.poll();
		}
		if (result == null) {
			result = new ExceptionCatchingInputStream();
		}
		result.inputStream = toWrap;
		return result;
	}

	public void recycle() {
		// Clears the stored exception so the next user starts clean; the wrapped stream is not
		// closed here.
		this.exception = null;
		this.inputStream = null;
		synchronized (POOL) {
			POOL.offer(this);
		}
	}

	public IOException getException() {
		return exception;
	}

	@Override
	public int available() throws IOException {
		return inputStream.available();
	}

	@Override
	public void close() throws IOException {
		inputStream.close();
	}

	@Override
	public void mark(int readlimit) {
		inputStream.mark(readlimit);
	}

	@Override
	public boolean markSupported() {
		return inputStream.markSupported();
	}

	@Override
	public int read(byte[] buffer) {
		try {
			return inputStream.read(buffer);
		} catch (IOException e) {
			// The failure is kept and -1 is returned, which looks like end of stream; only
			// getException tells the two apart.
			exception = e;
		}
		return -1;
	}

	@Override
	public synchronized void reset() throws IOException {
		inputStream.reset();
	}

	@Override
	public long skip(long byteCount) {
		try {
			return inputStream.skip(byteCount);
		} catch (IOException e) {
			exception = e;
		}
		return 0;
	}

	@Override
	public int read(byte[] buffer, int offset, int length) {
		try {
			return inputStream.read(buffer, offset, length);
		} catch (IOException e) {
			exception = e;
		}
		return -1;
	}

	@Override
	public int read() {
		try {
			return inputStream.read();
		} catch (IOException e) {
			exception = e;
		}
		return -1;
	}
}
