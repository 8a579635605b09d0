// Stand-in for com.google.android.material.button.MaterialButtonToggleGroup.OnButtonCheckedListener
// (Material Components, shrunk name w2.e_2; the group parameter is dropped).
package w2;

public interface e_2 {
    void a(int checkedId, boolean isChecked);
}
