/*
 * Defines how a tab view takes its title, and the immutable TabTitle value that carries the
 * title's text, two colours and size from a TabAdapter to the tab.
 */
package com.qb.mango.widget.tab;

/**
 * A tab of {@link VerticalTabLayout}, and the description of its title.
 */
public interface ITabView {

    /**
     * Returns the tab so the call can be chained after construction, as VerticalTabLayout does.
     * TabView narrows the return type to itself.
     */
    ITabView setTitle(TabTitle title);

    /**
     * Title text with its colours (selected and normal) and size in sp; made by its
     * {@link Builder}.
     */
    class TabTitle {
        private final String content;
        private final int colorSelected;
        private final int colorNormal;
        private final int textSize;

        /**
         * Copies the builder's fields, so later builder calls do not change a title that is
         * already built.
         */
        private TabTitle(Builder builder) {
            content = builder.content;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            textSize = builder.textSize;
        }

        public String getContent() {
            return content;
        }

        public int getColorSelected() {
            return colorSelected;
        }

        public int getColorNormal() {
            return colorNormal;
        }

        public int getTextSize() {
            return textSize;
        }

        /**
         * Fields that are never set keep Java defaults: null content, colour 0 (fully transparent)
         * and size 0.
         */
        public static class Builder {
            private String content;
            private int colorSelected;
            private int colorNormal;
            private int textSize;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public Builder setTextSize(int sp) {
                this.textSize = sp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
