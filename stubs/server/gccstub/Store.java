// Stands in for the app's server (FuncA.asp / ProcA.asp): the in-memory state (users, sites,
// categories, contents and their image names) loaded from seed.json, and the answers to every mode
// the app sends (A01, A02, A03, A101, B01, B02, B101, B102, C01, C101).
package gccstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.io.Reader;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class Store {
    /** Thrown for a request the server would not accept: the HTTP side answers 400. */
    public static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public BadRequest(String msg) { super(msg); }
    }

    // Field names are those of the JSON (seed and answers).
    static final class Ftp { String User, Password; }
    static final class User { String LogDn, LogPw; int CeUser, CeCust, CeAmb; boolean Dadmn; }
    static final class Site { int CeCust, CeAmb; String CustNm, AmbNm; }
    static final class Category { int CeAmb, Type, DType; String TypeNm; }
    static final class Content {
        int Indx, CeAmb, CeCust, CeUser, TypeA, TypeB;
        String Cont, TagA, DateR, DateT, NoteA;
        boolean DLayer, DOpen;
        List<String> Images = new ArrayList<>();
    }
    static final class Seed {
        Ftp Ftp; List<User> Users; List<Site> Sites; List<Category> Categories; List<Content> Contents;
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    final Seed seed;
    private final List<String> loginLog = new ArrayList<>();
    private volatile String imageBase = "http://127.0.0.1/ProdAmg/";

    Store(Reader seedJson) {
        seed = new Gson().fromJson(seedJson, Seed.class);
        for (Content c : seed.Contents) {
            if (c.Images == null) c.Images = new ArrayList<>();
            for (String img : c.Images) fileNames(img);  // reject a bad seed early
        }
    }

    void setImageBase(String base) { imageBase = base; }

    /** ImgList entry to its FTP files {AmgNmL, AmgNmO}: "X.jpg" -> X_l.jpg, X_o.jpg; "X.m" -> X.jpg twice. */
    static String[] fileNames(String entry) {
        if (entry.endsWith(".jpg") && entry.length() > 4) {
            String b = entry.substring(0, entry.length() - 4);
            return new String[] {b + "_l.jpg", b + "_o.jpg"};
        }
        if (entry.endsWith(".m") && entry.length() > 2) {
            String f = entry.substring(0, entry.length() - 2) + ".jpg";
            return new String[] {f, f};
        }
        throw new BadRequest("bad image name: " + entry);
    }

    /** Answers one request; endpoint is "FuncA" or "ProcA". Returns the Body array. */
    synchronized JsonArray handle(String endpoint, String mode, Map<String, String> f) {
        boolean func = endpoint.equals("FuncA");
        switch (func ? "F" + mode : "P" + mode) {
            case "FA01": return login(f);
            case "FA02": return sites();
            case "FA03": return categories(num(f, "CeAmb"));
            case "FB01": return rows(num(f, "CeAmb"), "0", "", false);
            case "FB02": return rows(num(f, "CeAmb"), f.getOrDefault("TypeAB", "0"), f.getOrDefault("TextA", ""), false);
            case "FC01": return rows(num(f, "CeAmb"), "0", "", true);
            case "PA101":
                loginLog.add(num(f, "CeUser") + " " + f.getOrDefault("VersA", "") + " " + now());
                return new JsonArray();
            case "PC101": {
                int d = dType(f, 2);
                find(num(f, "Indx")).DLayer = d == 1;
                return new JsonArray();
            }
            case "PB102": {
                int d = dType(f, 2);
                find(num(f, "Indx")).DOpen = d == 1;
                return new JsonArray();
            }
            case "PB101": return save(f, dType(f, 3));
            default: throw new BadRequest("unknown mode " + mode + " at " + endpoint + ".asp");
        }
    }

    private JsonArray login(Map<String, String> f) {
        JsonArray out = new JsonArray();
        String id = f.getOrDefault("LogDn", ""), pw = f.getOrDefault("LogPw", "");
        for (User u : seed.Users) {
            if (!id.isEmpty() && u.LogDn.equals(id) && u.LogPw.equals(pw)) {
                Site s = site(u.CeAmb);
                JsonObject o = new JsonObject();
                o.addProperty("CeUser", u.CeUser);
                o.addProperty("CeAmb", u.CeAmb);
                o.addProperty("CeCust", u.CeCust);
                o.addProperty("AmbNm", s == null ? "" : s.AmbNm);
                o.addProperty("CustNm", s == null ? "" : s.CustNm);
                o.addProperty("Dadmn", u.Dadmn);
                out.add(o);
            }
        }
        return out;
    }

    private JsonArray sites() {
        JsonArray out = new JsonArray();
        for (Site s : seed.Sites) {
            JsonObject o = new JsonObject();
            o.addProperty("CeCust", s.CeCust);
            o.addProperty("CeAmb", s.CeAmb);
            o.addProperty("AmbNm", s.AmbNm);
            o.addProperty("CustNm", s.CustNm);
            out.add(o);
        }
        return out;
    }

    private JsonArray categories(int ceAmb) {
        JsonArray out = new JsonArray();
        for (Category c : seed.Categories) {
            if (c.CeAmb != ceAmb) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Type", c.Type);
            o.addProperty("TypeNm", c.TypeNm);
            o.addProperty("DType", c.DType);
            out.add(o);
        }
        return out;
    }

    /** Content rows of a site, newest (highest Indx) first, one row per image in image order. */
    synchronized JsonArray rows(int ceAmb, String typeAB, String text, boolean layerOnly) {
        int type = "0".equals(typeAB) || typeAB.isEmpty() ? 0 : parse(typeAB, "TypeAB");
        String t = text.trim().toLowerCase();
        List<Content> list = new ArrayList<>(seed.Contents);
        list.sort(Comparator.comparingInt((Content c) -> c.Indx).reversed());
        JsonArray out = new JsonArray();
        for (Content c : list) {
            if (c.CeAmb != ceAmb || (layerOnly && !c.DLayer)) continue;
            if (type != 0 && c.TypeA != type && c.TypeB != type) continue;
            if (!t.isEmpty() && !c.Cont.toLowerCase().contains(t) && !c.TagA.toLowerCase().contains(t)) continue;
            if (c.Images.isEmpty()) out.add(row(c, null));
            for (String img : c.Images) out.add(row(c, fileNames(img)));
        }
        return out;
    }

    private JsonObject row(Content c, String[] files) {
        JsonObject o = new JsonObject();
        o.addProperty("Indx", c.Indx);
        o.addProperty("CeAmb", c.CeAmb);
        o.addProperty("CeCust", c.CeCust);
        o.addProperty("CeUser", c.CeUser);
        o.addProperty("Cont", c.Cont);
        o.addProperty("TagA", c.TagA);
        o.addProperty("DateR", c.DateR);
        o.addProperty("DateT", c.DateT);
        o.addProperty("TypeA", c.TypeA);
        o.addProperty("TypeB", c.TypeB);
        o.addProperty("DLayer", c.DLayer);
        o.addProperty("DOpen", c.DOpen);
        o.addProperty("NoteA", c.NoteA);
        if (files == null) {
            o.add("AmgNmL", JsonNull.INSTANCE);
            o.add("AmgNmO", JsonNull.INSTANCE);
        } else {
            o.addProperty("AmgNmL", imageBase + files[0]);
            o.addProperty("AmgNmO", imageBase + files[1]);
        }
        return o;
    }

    /** B101: DType 1 insert, 2 update, 3 delete. */
    private JsonArray save(Map<String, String> f, int dType) {
        if (dType == 3) {
            seed.Contents.remove(find(num(f, "Indx")));
            return new JsonArray();
        }
        Content c;
        if (dType == 1) {
            c = new Content();
            c.Indx = seed.Contents.stream().mapToInt(x -> x.Indx).max().orElse(0) + 1;
            c.CeAmb = num(f, "CeAmb");
            c.CeCust = num(f, "CeCust");
            c.CeUser = num(f, "CeUser");
            c.DateR = now();
            c.NoteA = "";
        } else {
            c = find(num(f, "Indx"));
        }
        String cont = req(f, "Cont"), tagA = req(f, "TagA");
        int typeA = num(f, "TypeA"), typeB = num(f, "TypeB");
        boolean dLayer = bool(f, "DLayer"), dOpen = bool(f, "DOpen");
        List<String> images = new ArrayList<>();
        for (String s : f.getOrDefault("ImgList", "").split(",")) {
            if (!s.trim().isEmpty()) { fileNames(s.trim()); images.add(s.trim()); }
        }
        c.Cont = cont; c.TagA = tagA; c.TypeA = typeA; c.TypeB = typeB;
        c.DLayer = dLayer; c.DOpen = dOpen; c.Images = images;
        if (f.containsKey("NoteA")) c.NoteA = f.get("NoteA");
        c.DateT = now();
        if (dType == 1) seed.Contents.add(c);
        return new JsonArray();
    }

    // ---- for tests ----
    /** The rows B01 would give for the site (a copy). */
    public synchronized JsonArray contentRows(int ceAmb) { return rows(ceAmb, "0", "", false); }
    /** Indx values of the site's contents, newest first. */
    public synchronized List<Integer> indexes(int ceAmb) {
        List<Integer> out = new ArrayList<>();
        for (Content c : seed.Contents) if (c.CeAmb == ceAmb) out.add(c.Indx);
        out.sort(Comparator.reverseOrder());
        return out;
    }
    /** One content as a JSON object (fields as in a row, Images = the ImgList names), or null. */
    public synchronized JsonObject content(int indx) {
        for (Content c : seed.Contents) if (c.Indx == indx) return new Gson().toJsonTree(c).getAsJsonObject();
        return null;
    }
    /** A101 entries: "CeUser VersA date". */
    public synchronized List<String> loginLog() { return new ArrayList<>(loginLog); }

    // ---- helpers ----
    private Site site(int ceAmb) {
        for (Site s : seed.Sites) if (s.CeAmb == ceAmb) return s;
        return null;
    }

    private Content find(int indx) {
        for (Content c : seed.Contents) if (c.Indx == indx) return c;
        throw new BadRequest("no content with Indx " + indx);
    }

    private static int dType(Map<String, String> f, int max) {
        int d = num(f, "DType");
        if (d < 1 || d > max) throw new BadRequest("bad DType " + d);
        return d;
    }

    private static String req(Map<String, String> f, String k) {
        String v = f.get(k);
        if (v == null) throw new BadRequest("missing field " + k);
        return v;
    }

    private static int num(Map<String, String> f, String k) { return parse(req(f, k), k); }

    private static int parse(String v, String k) {
        try { return Integer.parseInt(v.trim()); }
        catch (NumberFormatException e) { throw new BadRequest("field " + k + " is not a number: " + v); }
    }

    private static boolean bool(Map<String, String> f, String k) {
        String v = req(f, k);
        if (v.equals("true")) return true;
        if (v.equals("false")) return false;
        throw new BadRequest("field " + k + " is not true/false: " + v);
    }

    private static String now() { return LocalDateTime.now().format(DATE); }
}
