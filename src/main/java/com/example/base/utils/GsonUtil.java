package com.example.base.utils;

import com.google.gson.Gson;

import g.j.a.a.a2.e_2;
import g.j.c.i_2;
import g.j.c.q;
import g.j.c.u.y.a_2;

import java.lang.reflect.Type;

public class GsonUtil {
	//gson是线程安全
	private static final Gson INSTANCE = new Gson();

	/**
	 * Uses the one shared instance; parse failures propagate to the caller.
	 */
	public static <T> T fromJson(String json, Type type) throws q {
		return INSTANCE.fromJson(json, type);
	}

	public static <T> T fromJson(String json, Class<T> cls) throws q {
		return e_2.V(cls).cast(INSTANCE.fromJson(json, cls));
	}

	/**
	 * Returns null on any exception, the same result as JSON that parses to null, so callers
	 * cannot tell the two apart.
	 */
	public static <T> T fromJsonSelf(String json, Type type) throws q {
		try {
			T t = INSTANCE.fromJson(json, type);
			return t;
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
	}

	public static <T> T fromJsonSelf(String json, Class<T> cls) {
		try {
			T t = INSTANCE.fromJson(json, cls);
			return e_2.V(cls).cast(t);
		}catch (Exception e){
			e.toString();
			return null;
		}
	}

	/**
	 * A null element yields null instead of throwing.
	 */
	public static <T> T fromJson(i_2 element, Class<T> cls) throws q {
		Gson gson=getInstance();
		Object t = element == null ? null : gson.b(new a_2(element), cls);
		return e_2.V(cls).cast(t);
	}


	public static Gson getInstance() {
		return INSTANCE;
	}

	public static String toJson(Object obj) {
		return INSTANCE.toJson(obj);
	}

	/**
	 * Returns null when serialization throws.
	 */
	public static String toJsonSelf(Object obj) {
		try {
			return INSTANCE.toJson(obj);
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
	}
}
