package com.rallevel.alrozo.http;

/**
 * What a NetworkTask reports, on the main thread: its start, its progress, and its end with the
 * answer read (onTaskFinish) or with the error that stopped it (onTaskFailed).
 */
public interface AsyncTaskHandler<Params, Progress, Result> {

	void onTaskStart();

	void onTaskProgress(Progress... values);

	void onTaskFinish(Result result);

	/**
	 * result is null when no answer could be read.
	 */
	void onTaskFailed(Result result, Exception exception);
}
