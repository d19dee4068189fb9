// Stand-in for Gson under its shrunk name (a(Object) = toJson, a(String, Type) = fromJson); hands on to com.google.gson.Gson naming fields by c_2.
package com.b.a;

import com.b.a.a.c_2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class e {
    private final Gson g = new GsonBuilder().setFieldNamingStrategy(f -> {
        c_2 name = f.getAnnotation(c_2.class);
        return name != null ? name.a() : f.getName();
    }).create();

    public String a(Object o) {
        return g.toJson(o);
    }

    public Object a(String json, Type type) {
        return g.fromJson(json, type);
    }
}
