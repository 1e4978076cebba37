/*
 * Keeps at most one java.util.Timer in a field guarded by the synchronized start and stop,
 * forwarding each tick to the Callback given at construction.
 */
package com.dorratec.consignor.moudle;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 轮询定时器：start 后每秒在后台线程调用一次 Callback(第一次在一秒后，不与启动它的 onResume 同时读库)，
 * stop 停止。重复 start 不会再开一个。
 */
public class SupperTimer {

	private static final long PERIOD = 1000;

	private final Callback callback;

	private Timer timer;

	public interface Callback {
		void run();
	}

	public SupperTimer(Callback callback) {
		this.callback = callback;
	}

	public synchronized void start() {
		if (timer != null) {
			return;
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				callback.run();
			}
		}, PERIOD, PERIOD);
	}

	public synchronized void stop() {
		if (timer != null) {
			timer.cancel();
			// Clearing the field lets a later start build a fresh Timer, since a cancelled Timer
			// cannot schedule again.
			timer = null;
		}
	}
}
