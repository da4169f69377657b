package com.lormemex.zsq.net.lei;

/** Runs a job on a worker thread of its own, started at construction. */
public class BackgroundTask extends Thread {
	public BackgroundTask(Runnable job) {
		super(job);
		start();
	}
}
