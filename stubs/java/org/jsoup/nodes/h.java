// Stand-in for jsoup's Element under its shrunk name: s() = text, f(name) = attr; hands on to org.jsoup.nodes.Element.
package org.jsoup.nodes;

public class h {
    private final Element e;

    public h(Element e) {
        this.e = e;
    }

    public String s() {
        return e.text();
    }

    public String f(String name) {
        return e.attr(name);
    }

    @Override
    public String toString() {
        return e.outerHtml();
    }
}
