package data;

import java.util.ArrayList;
import java.util.List;

import model.FormField;

/**
 * The fields of the new-sender form, as the remitter lookup's reply lists them for a mobile that
 * has no sender yet. IPayCreateSenderActivity builds its form from them.
 */
public class FieldCache {
    /**
     * Static and empty at process start, so the form shows no fields until a lookup has filled it.
     */
    public static List<FormField> fields = new ArrayList<>();
}
