// Stand-in for Retrofit under its shrunk name (builder n.a_2): a Proxy that reads the c.c annotations and runs each call on OkHttp.
package c;

import c.a.a.h;
import c.c.c_2;
import c.c.d;
import c.c.f;
import c.c.j;
import c.c.o;
import c.c.s;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class n {
    public interface Converter {
        Object convert(String body) throws Exception;
    }

    // Converter.Factory: null when it can't convert the type
    public interface ConverterFactory {
        Converter get(Type type);
    }

    public static class a_2 {
        String baseUrl;
        h adapter;
        OkHttpClient client;
        final List<ConverterFactory> converters = new ArrayList<>();

        public a_2 a(String url) {
            baseUrl = url;
            return this;
        }

        public a_2 a(h factory) {
            adapter = factory;
            return this;
        }

        public a_2 a(ConverterFactory factory) {
            converters.add(factory);
            return this;
        }

        public a_2 a(OkHttpClient c) {
            client = c;
            return this;
        }

        public n a() {
            return new n(this);
        }
    }

    private final a_2 b;

    n(a_2 b) {
        this.b = b;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] {api},
                (proxy, m, args) -> b.adapter.a(() -> call(m, args)));
    }

    @SuppressWarnings("unchecked")
    private Object call(Method m, Object[] args) throws Exception {
        o post = m.getAnnotation(o.class);
        String path = post != null ? post.a() : m.getAnnotation(f.class).a();
        Request.Builder request = new Request.Builder();
        FormBody.Builder form = new FormBody.Builder();
        Annotation[][] pa = m.getParameterAnnotations();
        for (int i = 0; i < pa.length; i++) {
            Annotation p = pa[i][0];
            if (p instanceof c_2) {
                form.add(((c_2) p).a(), String.valueOf(args[i]));
            } else if (p instanceof d) {
                ((Map<String, String>) args[i]).forEach(form::add);
            } else if (p instanceof j) {
                ((Map<String, String>) args[i]).forEach(request::header);
            } else if (p instanceof s) {
                String v = (String) args[i];
                path = path.replace("{" + ((s) p).a() + "}",
                        ((s) p).b() ? v : URLEncoder.encode(v, "UTF-8").replace("+", "%20"));
            }
        }
        request.url(HttpUrl.get(b.baseUrl).resolve(path))
                .method(post != null ? "POST" : "GET", post != null ? form.build() : null);
        try (Response r = b.client.newCall(request.build()).execute()) {
            if (!r.isSuccessful()) {
                throw new c.a.a.d(r);
            }
            Type type = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
            String body = r.body().string();
            for (ConverterFactory factory : b.converters) {
                Converter conv = factory.get(type);
                if (conv != null) {
                    return conv.convert(body);
                }
            }
            throw new IllegalStateException("No converter for " + type);
        }
    }
}
