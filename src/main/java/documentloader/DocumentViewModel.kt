package documentloader

/** The document loader that MyPayment's Koin module gives under "authenticated-onboarding-document-loader" (document.DocumentLoader), as the PDF preview asks for it. */
typealias DocumentViewModel = document.DocumentLoader
