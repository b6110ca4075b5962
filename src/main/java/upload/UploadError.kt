package upload

/** The upload errors, as the MyPayment document slots name them (app.upload's). */
typealias UploadError = app.upload.UploadError
