/*
 * Three nested holders, province, city and area, each with a value and a label, the first two also
 * with a list one level down. They expose getters only, so their private fields are filled from
 * outside by whatever builds them. AreaPickerView walks them by list index and shows the labels.
 */
package com.sr.pineapple.Add;

import java.util.List;

/** Province of the asset region.json: {"value", "label", "children": cities, each with areas}. */
public class AddressBean {

    private String value;
    private String label;
    /**
     * Cities of this province. AreaPickerView reads this list without a null check when it shows
     * the city level.
     */
    private List<CityBean> children;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public static class CityBean {

        private String value;
        private String label;
        /**
         * Areas of this city. This may be null or empty, and AreaPickerView then ends the pick at
         * the city with two indexes instead of three.
         */
        private List<AreaBean> children;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public static class AreaBean {

            private String value;
            private String label;

            public String getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
