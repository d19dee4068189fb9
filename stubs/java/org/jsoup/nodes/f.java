// Stand-in for jsoup's Document under its shrunk name: b() = body, a(css) = select; hands on to org.jsoup.nodes.Document.
package org.jsoup.nodes;

import org.a.c.c_2;

public class f {
    private final Document d;

    public f(Document d) {
        this.d = d;
    }

    public h b() {
        return new h(d.body());
    }

    public c_2 a(String css) {
        return new c_2(d.select(css));
    }
}
