package com.zerog.ia.installer.util;

/**
 * Resolves installer variables written as $NAME$ inside text.
 */
public class VariableFacade {

    private static VariableFacade instance = new VariableFacade();

    public static VariableFacade getInstance() {
        return instance;
    }

    /**
     * Replaces each $NAME$ whose variable is set by its value; the others stay as written.
     */
    public String substitute(String text) {
        StringBuffer result = new StringBuffer();
        int i = 0;
        while (true) {
            // A null text throws NullPointerException here.
            int start = text.indexOf('$', i);
            int end = start < 0 ? -1 : text.indexOf('$', start + 1);
            // A lone or last $ with no partner ends the scan, and the rest is copied unchanged
            // below.
            if (end < 0) break;
            Object value = VariableManager.c().b(text.substring(start + 1, end));
            if (value != null) {
                result.append(text, i, start).append(value);
                i = end + 1;
            } else {
                // The closing $ may open the next variable.
                result.append(text, i, end);
                // With APP set to Demo, "$5 for $APP$" keeps "$5 for " and then reuses its closing
                // $ to match $APP$.
                i = end;
            }
        }
        return result.append(text.substring(i)).toString();
    }
}
