package com.velsalin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.velsalin.utils.Common;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import memberserver.MemberServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What every test shares: a fresh member-server stand-in reached through the JVM's proxy settings,
 * a host Activity, listeners that record what they receive, and a wait that lets the paused main
 * looper deliver the library's posts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostCase {
	protected static final String APP_ID = "1001";
	protected static final String EMAIL = "kim@example.com";
	protected static final String PASSWORD = "pass1234";

	protected MemberServer server;
	protected Activity activity;
	/** Every listener call in order: name, arguments, and whether it ran on the main thread. */
	protected final List<Call> calls = new ArrayList<>();

	public static class Call {
		public final String name;
		public final Object[] args;
		public final boolean onMain;

		Call(String name, Object[] args, boolean onMain) {
			this.name = name;
			this.args = args == null ? new Object[0] : args;
			this.onMain = onMain;
		}

		public Object arg(int i) {
			return args[i];
		}

		@Override
		public String toString() {
			return name + Arrays.toString(args);
		}
	}

	@Before
	public void startHost() throws Exception {
		server = new MemberServer();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.start()));
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** A listener of any of Common's interfaces that records each call. */
	protected <T> T listener(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			synchronized (calls) {
				calls.add(new Call(method.getName(), args, Looper.getMainLooper().isCurrentThread()));
			}
			return null;
		}));
	}

	/** Waits for the next call other than OnJson, removes the calls up to it and returns it. */
	protected Call answer() {
		await(() -> outcomeIndex() >= 0);
		synchronized (calls) {
			int index = outcomeIndex();
			Call outcome = calls.get(index);
			calls.subList(0, index + 1).clear();
			return outcome;
		}
	}

	/** Waits for an answer and checks its name and arguments. */
	protected Call expect(String name, Object... args) {
		Call call = answer();
		assertEquals(name + Arrays.toString(args), call.toString());
		return call;
	}

	/** Waits for an answer that must be OnSuccess and returns it. */
	protected Call success() {
		Call call = answer();
		assertEquals("OnSuccess", call.name);
		return call;
	}

	private int outcomeIndex() {
		synchronized (calls) {
			for (int i = 0; i < calls.size(); i++)
				if (!calls.get(i).name.equalsIgnoreCase("OnJson"))
					return i;
			return -1;
		}
	}

	/** Lets the main looper and its fake clock run until the condition holds, for ten seconds at most. */
	protected static void await(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("no answer within ten seconds");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** MemberInit as a host calls it: production mode, the stand-in's app id, no member yet. */
	protected Call init() {
		VelsaLin.MemberInit(activity, false, APP_ID, "", "", "", "GCM", Common.USE_APP.AUTO_CASH, listener(Common.OnMemberInitListener.class));
		return answer();
	}

	/** MemberInit, then MemberLogin as the given member; returns the login's answer. */
	protected Call login(String email, String password) {
		init();
		VelsaLin.MemberLogin(activity, email, password, "push-1", "", listener(Common.OnMemberLoginListener.class));
		return answer();
	}
}
