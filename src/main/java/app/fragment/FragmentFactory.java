/*
 * Creates instances of one ParamsHolder class by reflection and gives each factory a string key.
 * The key is built from the class with "Holder" via TextBuilder.concat, or is "holder" when the
 * class is null. Equality compares the target class only.
 */
package app.fragment;

import app.util.TextBuilder;

public class FragmentFactory<Param, Result> {
    public Class<? extends ParamsHolder<Param, Result>> fragmentClass;

    public String key;

    public FragmentFactory(Class<? extends ParamsHolder<Param, Result>> fragmentClass) {
        this.fragmentClass = fragmentClass;
        key = fragmentClass != null ? TextBuilder.concat(fragmentClass, new StringBuilder(), "Holder") : "holder";
    }

    public ParamsHolder create() {
        ParamsHolder<Param, Result> paramsHolderFragment = null;
        try {
            if (fragmentClass != null) {
                // newInstance needs an accessible no-argument constructor; any failure is printed
                // and create returns null, as it also does when the class is null.
                paramsHolderFragment = fragmentClass.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paramsHolderFragment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so instances of a FragmentFactory subclass never equal a plain
        // factory.
        if (o == null || FragmentFactory.class != o.getClass()) return false;

        FragmentFactory factory = (FragmentFactory) o;

        return fragmentClass != null ? fragmentClass.equals(factory.fragmentClass) : factory.fragmentClass == null;
    }
}
