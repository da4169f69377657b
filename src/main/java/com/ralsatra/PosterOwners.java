package com.ralsatra;

import java.util.Map;
import java.util.WeakHashMap;

/** Remembers which composer made a poster runnable, for the task the runnable starts. */
class PosterOwners {
	static final Map<Runnable, Object> owners = new WeakHashMap<Runnable, Object>();

	static <T extends Runnable> T register(T runnable, Object owner) {
		owners.put(runnable, owner);
		return runnable;
	}

	@SuppressWarnings("unchecked")
	static <A> A of(Runnable runnable) {
		return (A) owners.get(runnable);
	}
}
