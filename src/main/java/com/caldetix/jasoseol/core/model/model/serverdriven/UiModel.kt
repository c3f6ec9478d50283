package com.caldetix.jasoseol.core.model.model.serverdriven

// 서버가 내려주는 UI 모델들이 구현할 최상위 인터페이스
interface UiModel
