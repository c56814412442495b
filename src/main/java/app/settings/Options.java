package app.settings;

/**
 * This class is done as Java Bean class
 */
public class Options{
    /**
     * The fields are public, so state can change without going through the setters.
     */
    public String name;
    public String label;
    public boolean enabled;
    public boolean visible;
    public boolean secure;
    public boolean checked;

    /**
     *
     * @return strings: name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @return strings: label
     */
    public String getLabel() {
        return label;
    }

    /**
     *
     * @return boolean: visible
     */
    public boolean getVisible() {
        return visible;
    }

    /**
     *
     * @return boolean: enabled
     */
    public boolean getEnabled() {
        return enabled;
    }


    /**
     *
     * @return boolean: secure
     */
    public boolean getSecure() {
        return secure;
    }

    /**
     *
     * @return boolean: checked
     */
    public boolean getChecked() {
        return checked;
    }


    /**
     * Leaves name and label null and every flag false.
     */
    public Options() {
    }

    /**
     * Set the name
     * @param name string
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Set visibility
     * @param visible boolean
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * set enabled
     * @param enabled boolean
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Set security
     * @param secure boolean
     */
    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    /**
     * Set label
     * @param label string
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Set checked
     * @param checked boolean
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Builder for Options
     */
    public static class Builder {

        public String name;
        public String label;
        public boolean enabled;
        public boolean visible;
        public boolean secure;
        /**
         * Unlike a bare Options, where every flag starts false, built options are checked by
         * default. There is no with-method for this flag or for secure, so only assigning the
         * public field directly changes either one.
         */
        public boolean checked = true;

        public Builder() {
        }


        public Builder withName(String name) {
            this.name = name;
            return this;
        }


        /**
         * Each call returns a new Options holding the builder's current values, so one builder can
         * be reused and later with-calls leave options already built unchanged.
         */
        public Options build() {
            Options options = new Options();
            options.setName(name);
            options.setLabel(label);
            options.setEnabled(enabled);
            options.setVisible(visible);
            options.setSecure(secure);
            options.setChecked(checked);
            return options;
        }

        public Builder withVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder withLabel(String label) {
            this.label = label;
            return this;
        }
    }
}
