/*
 * Reuses VariablePropertyData unchanged except for its two column labels, which read the
 * search-for and replace-with resource strings.
 */
package com.zerog.ia.installer.util;

import unnamed.ZeroGz;

public class SearchAndReplacePropertyData extends VariablePropertyData {

    public String getKeyLabel() {

        return ZeroGz.a("Designer.Customizer.SearchAndReplacePropertyData.searchFor");
    }

    public String getValueLabel(int index) {

        return ZeroGz.a("Designer.Customizer.SearchAndReplacePropertyData.replaceWith");
    }

}
