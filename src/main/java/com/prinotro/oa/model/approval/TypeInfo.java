/*
 * A name and value pair with setters, so the same class serves entries parsed by Gson and labels
 * filled in by code.
 */
package com.prinotro.oa.model.approval;

/**
 * A dictionary entry (templateType, urgentType) or a filter label built in code.
 */
public class TypeInfo {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
