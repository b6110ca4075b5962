package scope

/** The receiver of a form text field's slot, which the product preview's singletons fill; they read no member of it. */
interface FormTextFieldScope
