/*
 * Holds one product attribute as a name with two parallel forms of its options: plain value
 * strings and SubValues rows that a sectioned list adapter can draw. Each SubValues row is either
 * a header, built from a header flag and title, or an option row, built from a spec name, and
 * every row carries its own selection flag. The class and its nested rows are Serializable, so any
 * list assigned to them must also hold serializable content for the whole object to serialize.
 */
package com.edu.xfx.member.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.io.Serializable;
import java.util.List;

public class AttributeCustomerEntity implements Serializable {
    public List<String> values;
    private String name;
    public List<SubValues> subValues;

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SubValues> getSubValues() {
        return subValues;
    }

    public void setSubValues(List<SubValues> subValues) {
        this.subValues = subValues;
    }

    /**
     * Extends the adapter library's section entity, so one flat list can mix header rows and
     * option rows.
     */
    public static class SubValues extends JSectionEntity implements Serializable {
        private String specName;
        private boolean isHeader;
        private String headName;
        private String objectId;
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * A header row built here leaves specName and objectId null and isSelect false, so it has
         * no option data to select.
         */
        public SubValues(boolean isHeader, String headName) {
            this.isHeader = isHeader;
            this.headName = headName;
        }

        public SubValues(String specName) {
            this.specName = specName;
        }

        public void setHeader(boolean header) {
            isHeader = header;
        }

        /**
         * Returns the flag given to the header constructor or to setHeader. The section adapter
         * reads it to choose between drawing a header row and an option row, so rows built with
         * the spec-name constructor count as options.
         */
        @Override
        public boolean isHeader() {
            return isHeader;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public String getHeadName() {
            return headName;
        }

        public void setHeadName(String headName) {
            this.headName = headName;
        }
    }
}
