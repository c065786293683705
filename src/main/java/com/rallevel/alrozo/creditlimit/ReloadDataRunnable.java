/*
 * Delayed task from BindTaobaoResponseHandler that reloads the fragment's data, with loading
 * shown, after a successful bind.
 */
package com.rallevel.alrozo.creditlimit;

class ReloadDataRunnable implements Runnable {
		final BindTaobaoResponseHandler bindHandler;
		
		ReloadDataRunnable(BindTaobaoResponseHandler handler){
			bindHandler = handler;
		}
		
		@Override
		public void run() {
			bindHandler.fragment.loadData(true);
		
		}
	}
