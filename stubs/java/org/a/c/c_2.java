// Stand-in for jsoup's Elements under its shrunk name: a list of h over org.jsoup.select.Elements.
package org.a.c;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.h;
import org.jsoup.select.Elements;

public class c_2 extends ArrayList<h> {
    public c_2(Elements elements) {
        for (Element e : elements) {
            add(new h(e));
        }
    }
}
