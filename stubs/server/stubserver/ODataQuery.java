// Part of the stand-in for the app's backend: the OData $filter and $orderby it applies to JSON items.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Predicate;

/**
 * $filter: eq ne gt ge lt le, and or not, parentheses, 'strings' (also typed: datetime'...'),
 * numbers, bare dates, true false null, paths a/b and lambdas a/any(x: x/b eq 1), a/all(...).
 * Values compare as numbers, then as dates, then as text.
 */
final class ODataQuery {

    private interface Expr {
        Object eval(JsonElement it, Map<String, JsonElement> vars);
    }

    /**
     * Only these six comparisons are parsed; OData's arithmetic operators (add, sub, mul, div,
     * mod) and has or in are left over after the parse, so filter throws IllegalArgumentException
     * on them.
     */
    private static final List<String> OPS = Arrays.asList("eq", "ne", "gt", "ge", "lt", "le");
    private static final String NUMBER = "-?\\d+(\\.\\d+)?";
    private static final String DATE = "\\d{4}-\\d{2}-\\d{2}.*";

    // String literals are kept with their leading quote.
    private final List<String> tokens = new ArrayList<>();
    private int pos;

    private ODataQuery(String s) {
        int n = s.length();
        for (int i = 0; i < n; ) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if ("(),:".indexOf(c) >= 0) {
                tokens.add(String.valueOf(c));
                i++;
            } else if (c == '\'') {
                StringBuilder b = new StringBuilder("'");
                for (i++; ; i++) {
                    if (i >= n) throw new IllegalArgumentException("Unterminated string in $filter");
                    if (s.charAt(i) == '\'' && (i + 1 >= n || s.charAt(i + 1) != '\'')) break;
                    if (s.charAt(i) == '\'') i++;
                    b.append(s.charAt(i));
                }
                tokens.add(b.toString());
                i++;
            } else {
                // A word starting with a digit may hold ':' (a bare date).
                String stops = Character.isDigit(c) ? "()," : "(),:";
                int j = i;
                while (j < n && !Character.isWhitespace(s.charAt(j)) && s.charAt(j) != '\'' && stops.indexOf(s.charAt(j)) < 0) j++;
                // A typed literal (datetime'...') keeps only its string.
                if (j >= n || s.charAt(j) != '\'') tokens.add(s.substring(i, j));
                i = j;
            }
        }
    }

    static Predicate<JsonObject> filter(String s) {
        if (s == null || s.trim().isEmpty()) return item -> true;
        ODataQuery q = new ODataQuery(s);
        Expr e = q.or();
        if (q.pos != q.tokens.size()) throw new IllegalArgumentException("Unexpected '" + q.tokens.get(q.pos) + "' in $filter");
        return item -> Boolean.TRUE.equals(e.eval(item, new HashMap<>()));
    }

    static Comparator<JsonObject> orderBy(String s) {
        Comparator<JsonObject> result = (a, b) -> 0;
        if (s == null) return result;
        for (String part : s.split(",")) {
            String[] w = part.trim().split("\\s+");
            if (w[0].isEmpty()) continue;
            Comparator<JsonObject> one = (a, b) -> compare(value(path(w[0], a, new HashMap<>())), value(path(w[0], b, new HashMap<>())));
            result = result.thenComparing(w.length > 1 && w[1].equalsIgnoreCase("desc") ? one.reversed() : one);
        }
        return result;
    }

    private Expr or() {
        Expr l = and();
        while (accept("or")) {
            Expr a = l, b = and();
            l = (it, v) -> truth(a.eval(it, v)) || truth(b.eval(it, v));
        }
        return l;
    }

    private Expr and() {
        Expr l = not();
        while (accept("and")) {
            Expr a = l, b = not();
            l = (it, v) -> truth(a.eval(it, v)) && truth(b.eval(it, v));
        }
        return l;
    }

    private Expr not() {
        if (accept("not")) {
            Expr e = not();
            return (it, v) -> !truth(e.eval(it, v));
        }
        Expr l = primary();
        if (pos < tokens.size() && OPS.contains(tokens.get(pos))) {
            String op = tokens.get(pos++);
            Expr r = primary();
            return (it, v) -> test(op, l.eval(it, v), r.eval(it, v));
        }
        return l;
    }

    private Expr primary() {
        if (pos >= tokens.size()) throw new IllegalArgumentException("Unexpected end of $filter");
        String t = tokens.get(pos++);
        if (t.equals("(")) {
            Expr e = or();
            expect(")");
            return e;
        }
        if (t.startsWith("'")) return (it, v) -> t.substring(1);
        if (t.equals("null")) return (it, v) -> null;
        if (t.equals("true") || t.equals("false")) return (it, v) -> Boolean.valueOf(t);
        if (t.matches(NUMBER)) return (it, v) -> Double.valueOf(t);
        if (t.matches(DATE)) return (it, v) -> t;
        int slash = t.lastIndexOf('/');
        String fn = t.substring(slash + 1);
        // Function calls such as contains(...) or startswith(...) are not recognized; the name is
        // read as a property path, and the '(' after it makes the parse fail, although OData
        // defines these functions.
        if (slash > 0 && (fn.equals("any") || fn.equals("all")) && accept("(")) {
            String coll = t.substring(0, slash);
            boolean all = fn.equals("all");
            if (accept(")")) return (it, v) -> {
                JsonElement a = path(coll, it, v);
                return a != null && a.isJsonArray() && a.getAsJsonArray().size() > 0;
            };
            String var = tokens.get(pos++);
            expect(":");
            Expr body = or();
            expect(")");
            return (it, v) -> {
                JsonElement a = path(coll, it, v);
                if (a == null || !a.isJsonArray()) return all;
                for (JsonElement e : a.getAsJsonArray()) {
                    Map<String, JsonElement> inner = new HashMap<>(v);
                    inner.put(var, e);
                    if (truth(body.eval(it, inner)) != all) return !all;
                }
                return all;
            };
        }
        return (it, v) -> value(path(t, it, v));
    }

    private boolean accept(String t) {
        if (pos < tokens.size() && tokens.get(pos).equals(t)) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String t) {
        if (!accept(t)) throw new IllegalArgumentException("Expected '" + t + "' in $filter");
    }

    private static boolean truth(Object o) {
        return Boolean.TRUE.equals(o);
    }

    private static boolean test(String op, Object a, Object b) {
        if (a == null || b == null) return op.equals("eq") ? a == b : op.equals("ne") && a != b;
        int c = compare(a, b);
        switch (op) {
            case "eq": return c == 0;
            case "ne": return c != 0;
            case "gt": return c > 0;
            case "ge": return c >= 0;
            case "lt": return c < 0;
            default: return c <= 0;
        }
    }

    /** Nulls first; numbers, then dates, then text. */
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == b ? 0 : a == null ? -1 : 1;
        Double x = number(a), y = number(b);
        if (x != null && y != null) return x.compareTo(y);
        Long p = millis(a), q = millis(b);
        if (p != null && q != null) return p.compareTo(q);
        return a.toString().compareTo(b.toString());
    }

    private static Double number(Object o) {
        if (o instanceof Double) return (Double) o;
        return o instanceof String && ((String) o).matches(NUMBER) ? Double.valueOf((String) o) : null;
    }

    private static Long millis(Object o) {
        if (!(o instanceof String) || !((String) o).matches(DATE)) return null;
        String s = (String) o;
        try {
            return OffsetDateTime.parse(s).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            try {
                return LocalDateTime.parse(s).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (RuntimeException e2) {
                try {
                    return LocalDate.parse(s).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
                } catch (RuntimeException e3) {
                    return null;
                }
            }
        }
    }

    private static JsonElement path(String p, JsonElement it, Map<String, JsonElement> vars) {
        String[] segs = p.split("/");
        JsonElement cur = vars.containsKey(segs[0]) ? vars.get(segs[0]) : member(it, segs[0]);
        for (int i = 1; i < segs.length; i++) cur = member(cur, segs[i]);
        return cur;
    }

    private static JsonElement member(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        // A name that has no exact match falls back to a case-insensitive match, whereas OData
        // property names are case-sensitive.
        if (o.has(key)) return o.get(key);
        for (Entry<String, JsonElement> entry : o.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) return entry.getValue();
        }
        return null;
    }

    private static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e;
        if (e.getAsJsonPrimitive().isNumber()) return e.getAsDouble();
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        return e.getAsString();
    }
}
