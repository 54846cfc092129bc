/*
 * Declares a memberless interface, so implementing it requires no methods.
 */
package com.briratia.hau.food.feature.calibration.business.statemachine

interface CalibrationStateMachineInterface
