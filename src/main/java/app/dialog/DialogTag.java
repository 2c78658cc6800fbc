/*
 * Serializable name for a dialog, linked into a chain through parent, child and root so nested
 * dialogs can be traced to the outermost one. Equality and hash use only the name, while toString
 * joins the parent chain, e.g. new DialogTag("a").createChild("b") prints "a:b". fromFragment
 * reads a tag stored in the fragment's arguments under "DialogTag", giving null when there are no
 * arguments.
 */
package app.dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

@SuppressWarnings("all")
public class DialogTag implements Serializable
{
    public DialogTag parent;
    public DialogTag child;
    public DialogTag root;
    public String name;

    public DialogTag() {

    }

    public static DialogTag fromFragment(Fragment fragment){
        if(fragment == null) return null;
        Bundle args = fragment.getArguments();
        return args != null ? (DialogTag) args.getSerializable("DialogTag") : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || obj.getClass() != DialogTag.class) return false;

        DialogTag bundle = (DialogTag) obj;

       if(!name.equals(bundle.name)){
           return false;
       }

        return true;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return (parent != null ? parent.toString() + ":" : "") + name;
    }

    public DialogTag(String tag) {
        name = tag;
        root = this;
    }

    /**
     * Copies the parent chain upward only, so the copy's root is the copied top tag, not the
     * original one.
     */
    @Override
    public DialogTag clone(){
        if(parent != null) {
            DialogTag parentClone = parent.clone();
            return new DialogTag(name, parentClone);
        }
        return new DialogTag(name);
    }

    public DialogTag createChild(String tag) {
        // Cloning first keeps the two-argument constructor from rewriting this tag's child link,
        // so the original chain stays unchanged.
        DialogTag twl = clone();
        return new DialogTag(tag, twl);
    }

    public DialogTag(String tag, DialogTag parent) {
        this.name = tag;
        this.parent = parent;
        parent.child = this;
        this.root = parent.root;
    }
}
