// Stand-in for Jsoup under its shrunk name: a(html) = parse; hands on to org.jsoup.Jsoup.
package org.a;

import org.jsoup.Jsoup;
import org.jsoup.nodes.f;

public class a_2 {
    public static f a(String html) {
        return new f(Jsoup.parse(html));
    }
}
