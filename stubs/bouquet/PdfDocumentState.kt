// Stand-in for the Bouquet PDF viewer library (see PdfConfig.kt): the document state that the page column takes is
// the viewer's state.
package pdfstate

typealias PdfDocumentState = viewer.PdfViewerState
