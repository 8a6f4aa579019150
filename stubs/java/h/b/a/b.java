// Stand-in for MaterialDialogs 0.9 (DialogAction, renamed h.b.a.b): the dialog's buttons.
package h.b.a;

public enum b {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
