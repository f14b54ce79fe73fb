/*
 * Wraps one shared Gson instance for JSON parsing and writing. The plain methods let Gson's
 * exceptions through, while the Self variants catch any exception and return null instead.
 */
package com.example.base.utils;

import com.google.gson.Gson;

import com.google.gson.internal.Primitives;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.JsonTreeReader;

import java.lang.reflect.Type;

public class GsonUtil {
	//gson是线程安全
	private static final Gson INSTANCE = new Gson();

	public static <T> T fromJson(String json, Type type) throws JsonSyntaxException {
		return INSTANCE.fromJson(json, type);
	}

	public static <T> T fromJson(String json, Class<T> cls) throws JsonSyntaxException {
		// Wrapping maps a primitive class to its box type, so int.class casts the parsed Integer
		// without a ClassCastException.
		return Primitives.wrap(cls).cast(INSTANCE.fromJson(json, cls));
	}

	/**
	 * A null result can mean either a JSON null or a parse failure, which is printed and then
	 * swallowed.
	 */
	public static <T> T fromJsonSelf(String json, Type type) throws JsonSyntaxException {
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
			return Primitives.wrap(cls).cast(t);
		}catch (Exception e){
			e.toString();
			return null;
		}
	}

	public static <T> T fromJson(JsonElement element, Class<T> cls) throws JsonSyntaxException {
		Gson gson=getInstance();
		// A null element gives null; otherwise the tree is read through a JsonTreeReader rather
		// than being turned back into text first.
		Object t = element == null ? null : gson.fromJson(new JsonTreeReader(element), cls);
		return Primitives.wrap(cls).cast(t);
	}


	public static Gson getInstance() {
		return INSTANCE;
	}

	public static String toJson(Object obj) {
		return INSTANCE.toJson(obj);
	}

	public static String toJsonSelf(Object obj) {
		try {
			return INSTANCE.toJson(obj);
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
	}
}
