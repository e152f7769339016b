/*
 * Serializable set of portal links for sharing, binding a student, discover, FAQ, my zone and the
 * student card, each with a name and a URL.
 */
package android.edu.business.domain;

import java.io.Serializable;

public class PortalConfig implements Serializable {
    public Share appLink;
    public BindStudent bindStudent;
    public Href discover;
    public Href faq;
    public Href myZone;
    public StudentCardUrl studentCardUrl;

    /**
     * Share extends Href and adds a title, a description and a thumbnail to name and url.
     * BindStudent and StudentCardUrl declare those two fields themselves and are not Href
     * instances.
     */
    public static class Share extends Href implements Serializable {
        public String desc;
        public String thumbUrl;
        public String title;
    }

    public static class BindStudent implements Serializable {
        public String name;
        public String url;
    }

    public static class StudentCardUrl implements Serializable {
        public String name;
        public String url;
    }

    public static class Href implements Serializable {
        public String name;
        public String url;
    }
}
