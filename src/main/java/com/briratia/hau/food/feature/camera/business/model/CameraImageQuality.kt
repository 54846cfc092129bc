/*
 * Three possible quality results for a camera image, as a plain enum.
 */
package com.briratia.hau.food.feature.camera.business.model

enum class CameraImageQuality { OK, NOK, ERROR }
