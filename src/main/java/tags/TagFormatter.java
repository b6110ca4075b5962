package tags;

/** The formatter that a TaggedLogger makes for its tag. */
public class TagFormatter {
    private final String tag;

    public TagFormatter(String tag) {
        this.tag = tag;
    }
}
